/*
 * Presenter for the offline order detail screen. Every action except getCustomer starts an
 * asynchronous call on OfflineOrderManager, passes the returned handle to addDisposable2 and
 * reports to the view on success. getCustomer reads OfflineCorpManager directly and returns the
 * customer. Both managers are field-injected, so they must be set before any method runs.
 */
package com.cytatix.operator.biz.offline.order.detail;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class OfflineOrderDetailPresenterImpl extends BasePresenter<OfflineOrderDetailView> implements OfflineOrderDetailPresenter {

    @Inject
    OfflineCorpManager customerManager;
    @Inject
    OfflineOrderManager orderManager;

    @Inject
    OfflineOrderDetailPresenterImpl() {
    }

    @Override
    public void loadOrder(long orderId) {
        // The loading text resource is passed through showErrorCode before the request starts.
        // Both callbacks then hide the keyboard before showing either the order or the failure.
        view.showErrorCode(R.string.loading);
        addDisposable2(orderManager.getOfflineOrderAsync(orderId, new Callback<OfflineOrder>() {
            @Override
            public void onSuccess(OfflineOrder offlineOrder) {
                view.hideKeyboard();
                view.showOrder(offlineOrder);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onLoadOrderFailed();
            }
        }));
    }

    @Override
    public Customer getCustomer(long customerId) {
        return customerManager.findCustomerById(customerId);
    }

    @Override
    public void updateOrderRemark(long orderId, final String remark) {
        addDisposable2(orderManager.updateAddressAsync(orderId, remark, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // remark is final so that this callback can hand the same text back to the view
                // once updateAddressAsync succeeds.
                view.onRemarkUpdated(remark);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void deleteOrder(long orderId) {
        // Success from loadOrderAsync is reported as onOrderUpdated.
        addDisposable2(orderManager.loadOrderAsync(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void loadShoppingCart(final OfflineOrderDetailActivity.Type type) {
        // The cart is reset first, and the view opens the shopping cart for the requested type
        // only after resetCartAsync succeeds.
        addDisposable2(orderManager.resetCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                view.showShoppingCart(type);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void cancelOrder(long orderId) {
        // cancelOrder and confirmOrder differ only in the manager call, loadOrderForModifyAsync
        // versus loadOrderForEditAsync. Both report onOrderUpdated.
        addDisposable2(orderManager.loadOrderForModifyAsync(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void confirmOrder(long orderId) {
        addDisposable2(orderManager.loadOrderForEditAsync(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void returnOrder(long orderId) {
        addDisposable2(orderManager.deleteOrderAsync(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                // Success from deleteOrderAsync is reported as onOrderReturned rather than
                // onOrderUpdated.
                view.onOrderReturned();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
