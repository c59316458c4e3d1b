/*
 * Renders each DvyProductExtend of a delivery order as one list row. A row holds the product name
 * and attributes, an optional storage location, the delivered quantity with its unit and optional
 * auxiliary quantity, a remark, an exclude-stock label, combo markers, a video icon and a tappable
 * thumbnail. All text comes from the item's productDetail and dvyProduct, and quantities are
 * formatted to the scale given at construction.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

import image.ImageLoadManager;

public class DeliveryOrderDetailAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
    /**
     * Decimal scale handed to NumberFormatUtils.formatDecimal for both main and auxiliary
     * quantities.
     */
    private final int mQtyScale;

    DeliveryOrderDetailAdapter(int layoutResId, @Nullable List<DvyProductExtend> data, int qtyScale) {
        super(layoutResId, data);
        mQtyScale = qtyScale;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DvyProductExtend dvyProductExtend) {
        // A null item binds nothing, so the recycled row keeps its previous contents.
        if (dvyProductExtend == null) {
            return;
        }
        Product product = dvyProductExtend.productDetail;
        helper.setText(R.id.tv_product_name, product.productName);
        helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(product));
        String locationText;
        // Locations appear only when CorpSettingUtils.isUltimateDepartment is true; otherwise the
        // empty text hides the view below.
        if (CorpSettingUtils.isUltimateDepartment()) {
            locationText = ProductUtils.getLocationText(product);
        } else {
            locationText = "";
        }
        if (TextUtils.isEmpty(locationText)) {
            helper.setText(R.id.tv_location, "");
            // In this adapter library setGone(id, true) shows the view and false hides it.
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setText(R.id.tv_location, String.format("%s: %s", mContext.getString(R.string.storage_location), locationText));
            helper.setGone(R.id.tv_location, true);
        }
        String unitName = "";
        // unitIndex 0 to 4 selects unit1Name to unit5Name; any other value leaves the unit empty,
        // so the quantity prints with no unit.
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProductExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProductExtend.dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProductExtend.dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProductExtend.dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProductExtend.dvyProduct.unit5Name;
                break;
        }
        String siUnit = "";
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(dvyProductExtend.productDetail)) {
            siUnit = String.format("(%s%s)", NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity, mQtyScale), dvyProductExtend
                    .productDetail.auxiliaryUnitName);
        }
        // For example, a formatted quantity of 10, unit pcs and auxiliary text (2box) give
        // 10pcs(2box).
        helper.setText(R.id.tv_qty,
                String.format("%s%s%s", NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.realDeliverQuantity, mQtyScale), unitName, siUnit));
        View lineRemark = helper.getView(R.id.line_remark);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        if (TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
            lineRemark.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
        } else {
            lineRemark.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
        }
        // Reset first because rows are recycled; the first detail with excludeStock 1 sets the
        // label, choosing exclude_stock when productStatus bit 4 is clear and exclude_stock2
        // otherwise.
        helper.setText(R.id.tv_exclude_stock, "");
        for (DvyProductExtend.DvyProduct.Detail extendDetail : dvyProductExtend.dvyProduct.details) {
            if (extendDetail.excludeStock == 1) {
                helper.setText(R.id.tv_exclude_stock, (product.productStatus & 4L) == 0 ? R.string
                        .exclude_stock : R.string.exclude_stock2);
                break;
            }
        }
        // Products with bit 0x40 of productStatus show the combo tag and a detail link whose
        // clicks go to the adapter's child-click listener.
        if ((product.productStatus & 0x40L) != 0) {
            helper.setGone(R.id.tv_combo, true);
            helper.setGone(R.id.tv_combo_detail, true);
            helper.addOnClickListener(R.id.tv_combo_detail);
        } else {
            helper.setGone(R.id.tv_combo, false);
            helper.setGone(R.id.tv_combo_detail, false);
        }
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));

        String imageUrl = product.getFirstImage();
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imageUrl, helper.getView(R.id.iv_product_image));
        // A new listener replaces the old one on each bind and captures this row's product for the
        // preview.
        helper.getView(R.id.iv_product_image).setOnClickListener(v ->
                ProductUtils.previewProductImage(product)
        );
    }
}
