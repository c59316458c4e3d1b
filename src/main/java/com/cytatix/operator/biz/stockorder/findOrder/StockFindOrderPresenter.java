/*
 * Runs an order lookup through StockManager for StockFindOrderActivity and routes the answer back
 * to it. A found order opens the detail screen. A null result or error code 350017 shows the empty
 * view.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.remote.ApiException;

import javax.inject.Inject;

public class StockFindOrderPresenter
        extends BasePresenter<StockFindOrderActivity> {

    @Inject
    StockManager orderManager;

    @Inject
    StockFindOrderPresenter() {
    }

    /**
     * Both callbacks hide the keyboard first; the request handle returned by the manager is passed
     * to the base presenter's addDisposable2.
     */
    public void searchOrder(String orderNo) {
        view.showToast("");
        addDisposable2(orderManager.dlStockFindOrder2(orderNo, new Callback<DeliOrderDetail>() {
            @Override
            public void onSuccess(DeliOrderDetail deliOrderDetail) {
                view.hideKeyboard();
                if (deliOrderDetail == null) {
                    view.showEmptyView();
                } else {
                    view.openDeliveryDetail(deliOrderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    private void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        int errorCode = apiException.getCode();
        // Only code 350017 changes the screen; any other code returns without feedback beyond the
        // hidden keyboard.
        switch (errorCode) {
            case 350017:
                view.showEmptyView();
                break;
            default:
                return;
        }
    }
}
