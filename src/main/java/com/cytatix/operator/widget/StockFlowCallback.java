/*
 * Opens the stock-flow screen once the SKU-caching request started by ProductDetailView succeeds.
 * The constructor builds the intent from the view's currently bound product, so that product must
 * be bound when the callback is created. On success the intent is launched from the top activity;
 * errors and the returned result are left unhandled.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;

import android.content.Intent;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

class StockFlowCallback implements Callback<VoidResp> {
    final ProductDetailView productDetailView ;
    private final Intent stockFlowIntent;
    StockFlowCallback(ProductDetailView productDetailView){
        this.productDetailView = productDetailView;
        // Reads units, specs and auxiliary unit name through the package accessor; the intent is
        // anchored to whichever activity is on top at creation.
        this.stockFlowIntent = StockFlowActivity.newIntent(KpActivityManager.getInstance().getTopActivity(),
                ProductDetailView.getProduct(productDetailView).unitList, ProductDetailView.getProduct(productDetailView).specDetailList,
                ProductDetailView.getProduct(productDetailView).auxiliaryUnitName);
    }
    @Override
    public void onSuccess(VoidResp result) {
        // The product is read when the request starts, so the units and specs match the
        // stored SKU list even if the view is rebound meanwhile.
        ActivityLauncher.forActivity(KpActivityManager.getInstance().getTopActivity())
                .launch(stockFlowIntent,
                        (result1, data) -> onStockFlowResult(result1, data));
    }

    @Override
    public void onError(Throwable throwable) {

    }

    private static void onStockFlowResult(int output, Intent data) {}
}
