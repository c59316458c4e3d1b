/*
 * Multi-type order detail list in which each OrderItemBuilder's kind picks a provider, either the
 * product row or the supplier sub-order row. Display flags are forwarded to the shared product
 * provider, and most setters then redraw the list.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class OrderDetailProductAdapter extends MultipleItemRvAdapter<OrderItemBuilder, BaseViewHolder> {

    public ProductOrderItemProvider mProductItemProvider;

    OrderDetailProductAdapter(@Nullable List<OrderItemBuilder> data) {
        super(data);
        // Must be assigned before finishInitialize, which calls registerItemProvider and would
        // otherwise register null.
        mProductItemProvider = new ProductOrderItemProvider();
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(mProductItemProvider);
        mProviderDelegate.registerProvider(new SupplierSubOrderProvider());
    }

    /**
     * 配送单是否要展示分享二维码
     *
     * @param showQRCode 是否展示分享二维码 true 是
     */
    void setShowQRCode(boolean showQRCode) {
        // Showing the share QR code hides cost on the product rows.
        mProductItemProvider.setHideCost(showQRCode);
        notifyDataSetChanged();
    }

    /**
     * 订单是否显示已配送的数量和折扣比例
     *
     * @param showSent 是否显示
     */
    void setShowSentAndDiscountRate(boolean showSent) {
        mProductItemProvider.setShowSent(showSent);
        notifyDataSetChanged();
    }

    @Override
    protected int getViewType(OrderItemBuilder orderItemBuilder) {
        return orderItemBuilder.kind;
    }

    public void setShowCostOrProfit(boolean showCostPrice) {
        // No notifyDataSetChanged here, so rows already bound keep their old cost display until
        // they are bound again.
        mProductItemProvider.setShowCostPrice(showCostPrice);
    }
}
