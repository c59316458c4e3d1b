package com.cytatix.operator.widget;

import app.callback.Callback;

import android.content.Intent;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

/**
 * Opens the stock flow screen once the SKU list has been stored.
 */
class StockFlowCallback implements Callback<VoidResp> {
    final ProductDetailView productDetailView ;
    StockFlowCallback(ProductDetailView productDetailView){
        this.productDetailView = productDetailView;
    }
    @Override
    public void onSuccess(VoidResp result) {
        // The product is read at callback time, so a view rebound meanwhile supplies the newer
        // product's units and specs.
        ActivityLauncher.forActivity(KpActivityManager.getInstance().getTopActivity())
                .launch(StockFlowActivity.newIntent(KpActivityManager.getInstance().getTopActivity(),
                        ProductDetailView.getProduct(productDetailView).unitList, ProductDetailView.getProduct(productDetailView).specDetailList,
                        ProductDetailView.getProduct(productDetailView).auxiliaryUnitName),
                        (result1, data) -> onStockFlowResult(result1, data));
    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * The flow screen's result is ignored.
     */
    private static void onStockFlowResult(int output, Intent data) {}
}
