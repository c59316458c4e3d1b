/*
 * Binds one product line of an order detail: image, name, spec, location, cost and profit, sale
 * price, discount, quantities, sent amounts, stock exemption, combo marker and remark. Values come
 * from the Product, the SaleOrderData line and its first detail. The adapter's flags decide which
 * parts are shown, hidden or masked. Money and quantity decimal places are read once from corp
 * settings when the holder is created.
 */
package com.cytatix.operator.biz.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;

import image.ImageLoadManager;

public class OrderDetailProductAdapterHolder extends BaseViewHolder {
    /**
     * Number of decimal places for money values, taken from corp settings.
     */
    private final int mMoneyScale;
    /**
     * Number of decimal places for quantities, taken from corp settings.
     */
    private final int mQtyScale;
    private final BaseViewHolder helper;
    private final Context mContext;

    public OrderDetailProductAdapterHolder(View itemView) {
        super(itemView);
        helper = this;
        mMoneyScale = CorpSettingUtils.getCorpAttrCount();
        mQtyScale = CorpSettingUtils.getProductSettingCount();
        mContext = itemView.getContext();
    }

    public void setData(Product product, SaleOrderData orderData, boolean showSent, boolean hideCost,
                        boolean ignoreBatchDelivery, boolean showCostPrice) {
        // These child ids route taps on the row, the image and the combo detail to the adapter's
        // item child click listener.
        helper.addOnClickListener(R.id.root, R.id.iv_product_image, R.id.tv_combo_detail);
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(),
                (ImageView) helper.getView(R.id.iv_product_image));
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
        // 1-based position number of the row in the list.
        helper.setText(R.id.tv_product_sort, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_product_name, product.productName);

        SaleOrderData.Detail detail;
        // With no details, an empty Detail is used so that later field reads still have an object.
        if (orderData.details.isEmpty()) {
            detail = new SaleOrderData.Detail();
        } else {
            detail = orderData.details.get(0);
        }
        // The next arrow shows when the first detail has elements or, unless batch delivery is
        // ignored, when the line has a non-zero batch delivery type.
        if (ignoreBatchDelivery) {
            helper.setGone(R.id.iv_next, detail.elements.size() != 0);
        } else {
            helper.setGone(R.id.iv_next, detail.elements.size() != 0 || orderData.batchDeliveryType != 0);
        }

        String spec = ProductUtils.getProductAttrsDisplay(product);
        if (TextUtils.isEmpty(spec)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, spec);
        }

        String location;
        // Location text is used only when isUltimateDepartment is true; otherwise it is blanked
        // and hidden.
        if (CorpSettingUtils.isUltimateDepartment()) {
            location = ProductUtils.getLocationText(product);
        } else {
            location = "";
        }
        if (TextUtils.isEmpty(location)) {
            helper.setText(R.id.tv_location, "");
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setText(R.id.tv_location, location);
            helper.setGone(R.id.tv_location, true);
        }

        // Cost needs permission 32 and profit needs function permission 16384. The container shows
        // if either applies, and hideCost hides all three.
        helper.setGone(R.id.tv_cost, !hideCost && PermissionUtils.hasPermission(32L));
        helper.setGone(R.id.tv_gross_margin, !hideCost && PermissionUtils.hasFunctionPermission(16384L));
        helper.setGone(R.id.ll_cost, !hideCost
                && (PermissionUtils.hasPermission(32L) || PermissionUtils.hasFunctionPermission(16384L)));

        boolean offline;
        // Status bit 0x80 selects the offline variant in the section price calls below.
        offline = (product.productStatus & 0x80L) != 0;
        String costPrice = orderData.getCostSectionPrice(offline, mMoneyScale);
        String costStr;
        // With a price unit name, the unit is appended to the cost. Without showCostPrice, the
        // value is masked as ****.
        if (TextUtils.isEmpty(detail.priceUnitName)) {
            costStr = String.format(mContext.getString(R.string.format_cost1),
                    showCostPrice ? costPrice : "****");
        } else {
            costStr = String.format(mContext.getString(R.string.format_cost),
                    showCostPrice ? costPrice : "****", detail.priceUnitName);
        }
        helper.setText(R.id.tv_cost, costStr);
        String profit = String.format(mContext.getString(R.string.profit_format),
                showCostPrice ? MoneyFormatter.format(orderData.getProductProfit(), mMoneyScale) : "****");
        helper.setText(R.id.tv_gross_margin, profit);

        // Sale price per base unit: a selectPrice of 12 with a priceUnitRatio of 6 gives 2, so a
        // cost of 2.5 turns the cost text red.
        double sellPrice =  detail.selectPrice / detail.priceUnitRatio;
        // 成本价大于售价，标红
        if (orderData.cost > sellPrice) {
            // Colours only the costPrice substring inside the cost text.
            KeyboardUtils.highlightKeywordWithColor((TextView) helper.getView(R.id.tv_cost), costPrice, R.color.kpRed);
        }

        helper.setGone(R.id.tv_gift, orderData.isFree());

        helper.setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol());
        //根据配送单的计量单位去显示对应的销售单价

        String saleUnit = detail.priceUnitName;
        String salePrice = orderData.getSaleSectionPrice(offline, mMoneyScale);
        helper.setText(R.id.tv_sale_price, salePrice);
        // The unit gets a leading slash when present, for example "/box"; otherwise the empty or
        // null name is set unchanged.
        helper.setText(R.id.tv_sale_unit, !TextUtils.isEmpty(saleUnit) ? "/" + saleUnit : saleUnit);

        // The discount shows only for a ratio strictly between 0 and 1 with a price name. A ratio
        // of 0.85 is passed as 85 at two decimals, and spaces are stripped from the formatted
        // text.
        if (orderData.discountRatio < 1 && orderData.discountRatio > 0 && !TextUtils.isEmpty(detail.priceName)) {
            helper.setGone(R.id.tv_discount, true);
            helper.setText(R.id.tv_discount, mContext.getString(
                    R.string.order_product_discount_format,
                    detail.priceName,
                    MoneyFormatter.format(orderData.discountRatio * 100, 2),
                    "%"
            ).replace(" ", ""));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        String unit = detail.unitName;
        helper.setText(R.id.tv_quantity_unit, unit);
        // The auxiliary quantity line appears only when the product has an auxiliary unit name.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            helper.setGone(R.id.tv_sub_unit_number, false);
        } else {
            helper.setGone(R.id.tv_sub_unit_number, true);
            helper.setText(R.id.tv_sub_unit_number, mContext.getString(
                    R.string.stock_count_product_assist_stock,
                    MoneyFormatter.format(orderData.totalAuxQty, mQtyScale),
                    product.auxiliaryUnitName
            ));
        }
        helper.setText(R.id.tv_sale_number, mContext.getString(
                R.string.stock_order_quantity_number_format,
                MoneyFormatter.format(orderData.totalQty, mQtyScale)
        ));

        // When an auxiliary unit exists, the second format is used, which adds the auxiliary sent
        // quantity and unit.
        if (showSent) {
            helper.setGone(R.id.tv_sent, true);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format,
                        MoneyFormatter.format(orderData.realDeliverQuantity, mQtyScale),
                        unit
                ));
            } else {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format1,
                        MoneyFormatter.format(orderData.realDeliverQuantity, mQtyScale),
                        unit,
                        MoneyFormatter.format(orderData.realDeliverAuxQuantity, mQtyScale),
                        product.auxiliaryUnitName
                ));
            }

        } else {
            helper.setGone(R.id.tv_sent, false);
        }


        boolean excludeStock = false;
        //判断是否存在无需提货
        for (SaleOrderData.Detail d : orderData.details) {
            if (d.excludeStock == 1) {
                excludeStock = true;
                break;
            }
        }
        helper.setGone(R.id.tv_exclude_stock, excludeStock);
        if (excludeStock) {
            // Status bit 4 chooses between the two exclusion texts.
            helper.setText(R.id.tv_exclude_stock, (product.productStatus & 4L) == 0 ? R.string.exclude_stock4 : R.string.exclude_stock5);
        }
        // Bit 0x40 shows both the combo tag and its detail link.
        if ((product.productStatus & 0x40L) != 0) {
            helper.setGone(R.id.tv_combo, true);
            helper.setGone(R.id.tv_combo_detail, true);
        } else {
            helper.setGone(R.id.tv_combo, false);
            helper.setGone(R.id.tv_combo_detail, false);
        }

        if (TextUtils.isEmpty(orderData.remark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, orderData.remark);
        }

        // The factory label is always hidden by this holder.
        helper.setGone(R.id.tv_order_detail_factory, false);
    }
}
