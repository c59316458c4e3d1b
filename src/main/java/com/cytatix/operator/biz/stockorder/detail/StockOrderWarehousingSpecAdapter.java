/*
 * Lists the SKU details of one product on the product detail screen, one row each, with quantity
 * and unit, auxiliary quantity, spec elements, location and batch data. Product-wide data such as
 * the unit name, batch status and locations comes from the product given to the constructor, which
 * every holder shares.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

public class StockOrderWarehousingSpecAdapter extends
        BaseRvAdapter<StockOrderWarehousingSpecAdapter.StockOrderWarehousingSpecHolder> {

    /**
     * Taken by reference from the product, so the row count and contents follow that list.
     */
    private final List<StockPartTaskProductExtend.SkuDetailsBean> skuDetails;
    private Context context;
    private StockPartTaskProductExtend product;
    private int quantityScale = 2;
    private AdapterStockOrderWarehousingSpecBinding binding;

    StockOrderWarehousingSpecAdapter(Context context, StockPartTaskProductExtend product) {
        this.context = context;
        this.product = product;
        // Assumes the product and its partProduct are present.
        this.skuDetails = product.partProduct.skuDetails;
        this.quantityScale = CorpSettingUtils.getProductSettingCount();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    protected StockOrderWarehousingSpecHolder createViewHolder(View itemView, int viewType) {
        // Uses the binding stored by the latest createItemView, so inflation and holder creation
        // must alternate one to one.
        return new StockOrderWarehousingSpecHolder(context, binding, product, quantityScale);
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingSpecHolder holder, int position) {
        StockPartTaskProductExtend.SkuDetailsBean item = skuDetails.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return skuDetails != null ? skuDetails.size() : 0;
    }

    public static class StockOrderWarehousingSpecHolder extends BaseRvAdapter.BaseViewHolder {
        private AdapterStockOrderWarehousingSpecBinding binding;
        private final Context context;
        private StockPartTaskProductExtend product;
        private int quantityScale;

        StockOrderWarehousingSpecHolder(Context context,
                                        @NonNull AdapterStockOrderWarehousingSpecBinding binding,
                                        StockPartTaskProductExtend product,
                                        int quantityScale) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.product = product;
            this.quantityScale = quantityScale;
        }

        public void bind(StockPartTaskProductExtend.SkuDetailsBean sku) {
            Product p = product.product;
            StockPartTaskProductExtend.StockPartProductDto stockPartProductDto = product.partProduct;

            // The product's quantity unit name follows the formatted SKU quantity, or is left off
            // when it is empty.
            String number = TextUtils.isEmpty(stockPartProductDto.quantityUnitName) ?
                    NumberFormatUtils.format(Double.valueOf(sku.quantity), quantityScale) :
                    NumberFormatUtils.format(Double.valueOf(sku.quantity), quantityScale) + stockPartProductDto.quantityUnitName;

            // Unlike the quantity unit, the auxiliary unit name comes from the SKU itself; for
            // example, with quantity 5 in boxes and 20 pieces auxiliary, the text reads
            // 5box(20piece) when the scale shows no decimals.
            String assistUnit = TextUtils.isEmpty(sku.auxiliaryUnitName) ? "" :
                    String.format("(%s%s)", NumberFormatUtils.format(Double.valueOf(sku.auxiliaryQuantity), quantityScale), sku.auxiliaryUnitName);

            binding.tvNumber.setText(String.format("%s%s", number, assistUnit));
            // Spec values are joined with single spaces; an empty list gives an empty text.
            binding.tvSpec.setText(TextUtils.join(" ", sku.elements));
            // Locations are looked up per SKU id within the product, and the row is hidden when
            // none is found.
            String location = ProductUtils.getLocationsBySkuId(p, sku.skuId);
            binding.tvLocation.setText(location);
            binding.tvLocation.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);

            // Uses the same bit 0 of the product's batchStatus as the list screen, so every row of
            // one product either shows or hides batch data.
            boolean isBatchRequired = (p.batchStatus & 1L) != 0;
            if (isBatchRequired) {
                binding.batchView.setVisibility(View.VISIBLE);
                // Each row already stands for one SKU detail, so the more marker stays hidden and
                // the batch fields come from this SKU.
                binding.batchView
                        .setStatus(p.batchStatus)
                        .setMoreVisible(false)
                        .setBatchNum(sku.batchNo)
                        .setExpiryDate(sku.failureTime)
                        .setDateInProduced(sku.manufactureTime);
            } else {
                binding.batchView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }
}
