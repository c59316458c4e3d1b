/*
 * Bottom dialog that lists product details. The constructor stores the products and builds the
 * views right away: a count title, a vertical RecyclerView backed by ProductDetailAdapter, and
 * click handling. Tapping the empty area or the cancel button closes the dialog.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogProductDetailBottomBinding;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.widget.BottomViewBindingDialog;

import java.util.List;

public class ProductDetailDialog extends BottomViewBindingDialog<DialogProductDetailBottomBinding> 
    implements View.OnClickListener {
    
    private final List<BatchAddGroupResp.ProductInfo> products;
    private ProductDetailAdapter adapter;
    
    public ProductDetailDialog(Activity activity, List<BatchAddGroupResp.ProductInfo> products) {
        super(activity);
        this.products = products;
        // This runs after super(activity), because setupViews reads binding and context, which the
        // base class supplies.
        setupViews();
    }
    
    private void setupViews() {
        // 设置商品数量标题
        binding.tvProductCount.setText(String.format(
            context.getString(R.string.product_format), products.size() + ""));
        
        // 设置RecyclerView
        adapter = new ProductDetailAdapter();
        binding.rvProductList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvProductList.setAdapter(adapter);
        // The adapter receives the same list reference the dialog holds.
        adapter.setData(products);
        
        // 设置点击事件
        setClickListeners(this, binding.vEmpty, binding.tvCancel);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the empty area outside the sheet and the cancel button dismiss the dialog.
        if (id == R.id.v_empty || id == R.id.tv_cancel) {
            dismiss();
        }
    }
    
    @Override
    protected DialogProductDetailBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogProductDetailBottomBinding.inflate(inflater);
    }
}
