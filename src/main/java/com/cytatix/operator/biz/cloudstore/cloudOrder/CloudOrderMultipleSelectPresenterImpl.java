/*
 * Sends the operator's selected cloud orders to OrderManager for batch confirmation and reports
 * the outcome to the view. Success and failure both hide the keyboard and post a count event
 * before calling the matching view method.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class CloudOrderMultipleSelectPresenterImpl extends BasePresenter<CloudOrderView> implements CloudOrderMultipleSelectPresenter {

    @Inject
    OrderManager orderManager;

    @Inject
    CloudOrderMultipleSelectPresenterImpl() {
    }

    @Override
    public void batchConfirm(List<Order> orderList) {
        view.showToast("");
        // The handle returned by batchConfirmCloudOrders is passed to addDisposable2, so the
        // request is tied to this presenter.
        addDisposable2(orderManager.batchConfirmCloudOrders(orderList, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.hideKeyboard();
                // Posted on both outcomes, so listeners refresh their order counts whether or not
                // the batch went through.
                TaskDispatcher.getInstance().post(new OrderManager.CountEvent(2));
                view.onCloudOrderSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                TaskDispatcher.getInstance().post(new OrderManager.CountEvent(2));
                view.onCloudOrderFailed();
            }
        }));
    }

}
