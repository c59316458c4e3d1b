/*
 * Callbacks the last-price presenter drives: a detail list with a refresh flag, a signal that
 * loading finished, and SKU rows paired with their goods entry.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.LastPriceDetail;
import com.cytatix.operator.remote.model.response.LastPriceSkuDetail;

import java.util.List;

public interface LastPriceView extends BaseView {
    void showDetails(List<? extends LastPriceDetail> details, boolean isRefresh);

    void onLoadComplete();

    void showSkuDetails(List<? extends LastPriceSkuDetail> skuDetails, LastPriceDetail goodsInfo);
}
