/*
 * RecyclerView adapter that shows a product list returned from a batch group add. Each row's
 * binding is inflated once in onCreateViewHolder and filled in bind() with the product name and
 * its attribute text.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.ItemProductDetailBinding;
import com.cytatix.operator.pojo.BatchAddGroupResp;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.ProductDetailViewHolder> {
    
    /**
     * The list starts empty, so getItemCount returns 0 until setData receives a non-null list.
     */
    private List<BatchAddGroupResp.ProductInfo> products = new ArrayList<>();
    
    @NonNull
    @Override
    public ProductDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductDetailBinding binding = ItemProductDetailBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductDetailViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ProductDetailViewHolder holder, int position) {
        BatchAddGroupResp.ProductInfo product = products.get(position);
        holder.bind(product);
    }
    
    @Override
    public int getItemCount() {
        return products.size();
    }
    
    public void setData(List<BatchAddGroupResp.ProductInfo> products) {
        // A null argument is ignored and the previous list stays shown. The caller's list is kept
        // by reference and is not copied.
        if (products != null) {
            this.products = products;
            // The whole list is redrawn, because the adapter has no finer-grained change
            // information.
            notifyDataSetChanged();
        }
    }
    
    static class ProductDetailViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductDetailBinding binding;
        
        ProductDetailViewHolder(ItemProductDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        void bind(BatchAddGroupResp.ProductInfo product) {
            binding.tvProductName.setText(product.productName);
            binding.tvProductInfo.setText(product.getProductAttr());
        }
    }
}
