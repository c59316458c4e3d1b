/*
 * Binds each DvyProductExtend row of the merge task detail list: product name, attributes, stock,
 * outstanding quantity, optional price and amount, storage location and a thumbnail. The
 * outstanding quantity is the quantity that should be delivered minus the quantity actually
 * delivered. Auxiliary-unit quantities are appended in parentheses when CorpSettingUtils reports
 * the product has an auxiliary unit. Quantity and price scales are fixed when the adapter is
 * constructed.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.List;

import image.ImageLoadManager;

public class MergeDeliveryTaskDetailAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
    /**
     * Read once at construction, so a setting change is not seen by an adapter that already
     * exists.
     */
    private final boolean isHasStorageLocation = CorpSettingUtils.isUltimateDepartment();
    private final int mQtyScale;
    private final int mPriceScale;
    private final boolean showPrice;

    MergeDeliveryTaskDetailAdapter(int layoutResId, @Nullable List<DvyProductExtend> data, int qtyScale, int priceScale, boolean showPrice) {
        super(layoutResId, data);
        mQtyScale = qtyScale;
        mPriceScale = priceScale;
        this.showPrice = showPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, DvyProductExtend item) {
        if (item == null) return;
        Product product = item.productDetail;

        boolean hasManyUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        helper.setText(R.id.tv_product_name, product.productName);
        helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(product));

        // Empty when there is no auxiliary unit, so the stock line then ends after the main stock
        // text.
        String productQtyAuxUnit = hasManyUnit ? String.format("(%s%s)", NumberFormatUtils.formatNumber(product.auxiliaryStock, mQtyScale), item.productDetail.auxiliaryUnitName) : "";
        helper.setText(R.id.tv_exclude_stock, String.format("%s: %s%s", helper.itemView.getContext().getString(R.string.stock), ProductUtils.getProductStockText(product, mQtyScale), productQtyAuxUnit));

        // 辅单位未拣货数量单独显示
        String auxQuantity = "";
        if (hasManyUnit) {
            // Outstanding auxiliary quantity: should 10 and real 4 gives "(6" followed by the unit
            // name and ")".
            auxQuantity = String.format("(%s%s)", NumberFormatUtils.formatNumber(DoubleUtil.subtract2(item.dvyProduct.shouldDeliverAuxiliaryQuantity,
                    item.dvyProduct.realDeliverAuxiliaryQuantity), mQtyScale), product.auxiliaryUnitName);
        }

        helper.setText(R.id.tv_qty, String.format("%s: %s%s", helper.itemView.getContext().getString(R.string.overhang),
                ProductUtils.formatProductQuantity(DoubleUtil.subtract2(item.dvyProduct.shouldDeliverQuantity, item.dvyProduct.realDeliverQuantity), product, mQtyScale), auxQuantity));

        // setGone shows the price row when showPrice is true and hides it otherwise.
        helper.setGone(R.id.ll_price, showPrice);

        if (showPrice) {
            // The 0x80 bit of productStatus is passed to getSaleSectionPrice as the includeTax
            // flag.
            boolean includeTax = (item.productDetail.productStatus & 0x80L) != 0;
            String priceUnitName = item.dvyProduct.priceUnitName;
            // A unit name X is shown as "/X" after the price; an empty one adds nothing.
            if (!TextUtils.isEmpty(priceUnitName)) {
                priceUnitName = "/" + priceUnitName;
            } else {
                priceUnitName = "";
            }
            helper.setText(R.id.tv_price, String.format("%s: %s%s", helper.itemView.getContext().getString(R.string.price),
                    item.dvyProduct.getSaleSectionPrice(includeTax, mPriceScale), priceUnitName));
            helper.setText(R.id.tv_amount, String.format("%s: %s", helper.itemView.getContext().getString(R.string.amount),
                    NumberFormatUtils.formatMoney(item.dvyProduct.amount, mPriceScale)));

        }

        TextView tvLocation = helper.getView(R.id.tv_location);
        // Text and visibility are set in every branch because holders are recycled, so a previous
        // row's location cannot linger on this row.
        if (isHasStorageLocation) {
            String locationText = ProductUtils.getLocationText(item.productDetail);
            if (!TextUtils.isEmpty(locationText)) {
                tvLocation.setText(String.format("%s: %s", mContext.getString(R.string.storage_location), locationText));
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setText("");
                tvLocation.setVisibility(View.GONE);
            }
        } else {
            tvLocation.setText("");
            tvLocation.setVisibility(View.GONE);
        }

        String imagePath = item.productDetail.getFirstImage();
        // The image is requested on every bind with the first image path of the product.
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imagePath, helper.getView(R.id.iv_product_image));
    }
}
