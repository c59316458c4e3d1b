/*
 * Presenter for the customer refund screen that loads the data the form needs and submits the
 * refund, pushing each result back to the attached view. Pay types, the trade summary and the
 * refund submission each go through an asynchronous callback registered with addDisposable2, while
 * stores are read synchronously from the sale manager. A successful submit also stores the remark
 * and the chosen pay type locally, so later screens can reuse them.
 */
package com.cytatix.operator.biz.customer.receipt;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;

import java.util.List;

import javax.inject.Inject;

public class CustomerRefundPresenter extends BasePresenter<CustomerRefundActivity> {

    @Inject
    CustomerRefundPresenter() {
    }
    public void loadPayTypes() {
        // The true flag is passed straight to the sale manager. Only the success path reaches the
        // view; an error leaves the view untouched.
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true,
                new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> data) {
                view.onPayTypesLoaded(data);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));

    }

    public void loadTradeCollect(long tradeId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .fetchCustomerTradeCollect(tradeId, new Callback<CustomerTradeCollect>() {
                    @Override
                    public void onSuccess(CustomerTradeCollect data) {
                        view.hideKeyboard();
                        view.onTradeCollectLoaded(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        view.finishPage();
                    }
                }));
    }

    public void loadStores() {
        List<Store> stores = DIProvider.getShopManager().getSaleManager().getStores();
        // The first store is preselected. For an empty list, null is passed to the view as the
        // default and nothing is marked selected.
        Store defaultStore = stores.isEmpty() ? null : stores.get(0);
        if (defaultStore != null) {
            defaultStore.setSelected(true);
        }
        view.onStoresLoaded(stores, defaultStore);
    }

    public void submitRefund(AddCustomerFinanceRequest request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().findManager(FinanceManager.class).addCustomerFinance(request,
                new Callback<ApiResp<Object>>() {
            @Override
            public void onSuccess(ApiResp<Object> data) {
                view.hideKeyboard();
                // The remark is added to the recent-items list only when it is non-empty. The pay
                // type is saved on every success, and it is read from the view at callback time,
                // not from the request.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem(
                            "local.customer.receipt.refund_remark", request.remark, false);
                }
                DataManager.getInstance().saveObject(
                        "local.customer.receipt.refund_type", view.payType, false);
                view.onRefundSuccess(request);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleRefundError(t);
            }
        }));
    }

    public void handleRefundError(Throwable t) {
        // Only a wrapped error whose code equals 100005 reaches the view, as the version-expired
        // prompt. Any other code gets no further handling in this method.
        ApiException ex = ApiException.wrap(t);
        if (ex.getCode() == 100005) {
            view.showVersionExpired();
        }
    }
}
