/*
 * Adapts the shared product list of the warehousing sheet screen into rows that show image, name,
 * attributes, location, video icon, quantities, batch data and remark. Each holder is built from
 * the binding inflated just before it and reuses that binding on every bind call. Item clicks are
 * handled by the activity; only the video icon's click is wired here.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockOrderWarehousingProductBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

import image.ImageLoadManager;

public class StockOrderWarehousingProductAdapter extends
        BaseRvAdapter<StockOrderWarehousingProductAdapter.StockOrderWarehousingProductHolder> {

    private List<StockPartTaskProductExtend> products;
    private Context context;
    /**
     * The default of 2 is always overwritten in the constructor by the corporation setting.
     */
    private int quantityScale = 2;
    /**
     * Holds only the binding from the most recent createItemView; createViewHolder takes it from
     * here, so the two calls must come in pairs, with no other inflation in between.
     */
    private AdapterStockOrderWarehousingProductBinding binding;

    StockOrderWarehousingProductAdapter(Context context, List<StockPartTaskProductExtend> products) {
        this.context = context;
        this.products = products;
        // Read once, so a setting change only reaches a new adapter.
        quantityScale = CorpSettingUtils.getProductSettingCount();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    protected StockOrderWarehousingProductHolder createViewHolder(View itemView, int viewType) {
        // The passed itemView is not used; the holder gets the stored binding, whose root is that
        // same view.
        return new StockOrderWarehousingProductHolder(context, binding, quantityScale);
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingProductHolder holder, int position) {
        StockPartTaskProductExtend item = products.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return products != null ? products.size() : 0;
    }

    public static class StockOrderWarehousingProductHolder extends BaseRvAdapter.BaseViewHolder {
        private AdapterStockOrderWarehousingProductBinding binding;
        private final Context context;
        private int quantityScale;

        StockOrderWarehousingProductHolder(Context context,
                                           @NonNull AdapterStockOrderWarehousingProductBinding binding,
                                           int quantityScale) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.quantityScale = quantityScale;

            // Wired once per holder; the handler reads the Product from the view's tag, which bind
            // refreshes, so a recycled row previews the product it currently shows.
            binding.ivVideo.setOnClickListener(StockOrderWarehousingProductHolder::onVideoClick);
        }

        public void bind(StockPartTaskProductExtend extend) {
            Product p = extend.product;
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", p.getFirstImage(), binding.ivImg);
            binding.tvName.setText(p.productName);
            String attrText = ProductUtils.getProductAttrsDisplay(p);
            if (!TextUtils.isEmpty(attrText)) {
                binding.tvAttr.setText(attrText);
                binding.tvAttr.setVisibility(View.VISIBLE);
            } else {
                binding.tvAttr.setVisibility(View.GONE);
            }

            // Location codes are joined only for the ultimate department edition; otherwise the
            // text is empty and the row is hidden.
            String location = CorpSettingUtils.isUltimateDepartment() ? ProductUtils
                    .joinLocationCodes(p.locationList) : "";
            if (TextUtils.isEmpty(location)) {
                binding.tvLocation.setText("");
                binding.tvLocation.setVisibility(View.GONE);
            } else {
                binding.tvLocation.setText(location);
                binding.tvLocation.setVisibility(View.VISIBLE);
            }

            // The icon appears only for products with a video, and the tag holds the product for
            // onVideoClick.
            binding.ivVideo.setVisibility(TextUtils.isEmpty(p.video) ? View.GONE : View.VISIBLE);
            binding.ivVideo.setTag(p);
            StockPartTaskProductExtend.StockPartProductDto dto = extend.partProduct;

            binding.tvNum.setText(NumberFormatUtils.format(Double.valueOf(dto.priceQuantity), quantityScale));
            binding.tvUnitSymbol.setText(dto.quantityUnitName);
            binding.tvAssistUnit.setText(TextUtils.isEmpty(dto.auxiliaryUnitName) ? "" : String.format("(%s%s)",
                    NumberFormatUtils.format(Double.valueOf(dto.auxiliaryQuantity), quantityScale),
                    dto.auxiliaryUnitName));

            // Bit 0 of batchStatus turns on the batch row; for example batchStatus 3 gives 3 & 1 =
            // 1 and shows it, while 2 gives 0 and hides it.
            if ((p.batchStatus & 1L) != 0) {
                binding.batchView.setVisibility(View.VISIBLE);
                // The row summarizes only the first SKU detail, so a batch-tracked product needs
                // at least one entry.
                StockOrderProduct.Detail detail = dto.skuDetails.get(0);
                // The more marker appears only when the product holds more than one SKU detail, as
                // the row shows just the first.
                binding.batchView
                        .setStatus(p.batchStatus)
                        .setMoreVisible(dto.skuDetails.size() > 1)
                        .setBatchNum(detail.batchNo)
                        .setExpiryDate(detail.failureTime)
                        .setDateInProduced(detail.manufactureTime);
            } else {
                binding.batchView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(dto.remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(dto.remark);
            }
        }

        private static void onVideoClick(View v) {
            ProductUtils.previewProductImage((Product) v.getTag());
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
