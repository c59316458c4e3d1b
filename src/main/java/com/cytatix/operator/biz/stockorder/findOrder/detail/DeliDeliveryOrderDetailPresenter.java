/*
 * Submits a delivery-order save through StockManager for DeliDeliveryOrderDetailActivity. On
 * success it tells the screen to mark the order saved.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import javax.inject.Inject;
import javax.inject.Provider;

public class DeliDeliveryOrderDetailPresenter
        extends BasePresenter<DeliDeliveryOrderDetailActivity> {

    @Inject
    StockManager orderManager;

    @Inject
    Provider<DeliSaveOrderReq> saveRequestProvider;

    @Inject
    DeliDeliveryOrderDetailPresenter() {
    }

    public void saveOrder(String orderNo, boolean stockStatus, long warehouseId) {
        view.showToast("");
        DeliSaveOrderReq deliSaveOrderReq = saveRequestProvider.get();
        deliSaveOrderReq.number = orderNo;
        deliSaveOrderReq.stockStatus = stockStatus;
        deliSaveOrderReq.warehouseId = warehouseId;
        // Success hides the keyboard and calls markAsSaved, which hides both buttons, so no
        // further save can be started from this screen.
        addDisposable2(orderManager.deliSubmitFastOrder2(deliSaveOrderReq, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideKeyboard();
                view.markAsSaved();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the keyboard; the status and buttons stay as they were, so the
                // user can try again.
                view.hideKeyboard();
            }
        }));
    }
}
