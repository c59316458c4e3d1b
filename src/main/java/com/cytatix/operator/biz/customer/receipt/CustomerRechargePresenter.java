/*
 * Serves the recharge screen by fetching pay types, the customer's trade totals and the store
 * list, then submitting the recharge. Pay types and trade totals come from the sale manager, and
 * the recharge goes through the finance manager. Each async call is registered with
 * addDisposable2, and its callback reports back to the view. A successful submit records the
 * remark and the view's current payType locally. It then passes the request and the server's
 * flowKey to the view for printing.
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
import java.util.Map;

import javax.inject.Inject;

public class CustomerRechargePresenter extends BasePresenter<CustomerRechargeActivity> {

    @Inject
    CustomerRechargePresenter() {
    }

    /**
     * Load failures are swallowed, so the view keeps whatever pay types it already had, which may
     * be none.
     */
    public void loadPayTypes() {
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .loadPayTypes(true, new Callback<List<PayType>>() {
                    @Override
                    public void onSuccess(List<PayType> data) {
                        view.onPayTypesLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * On success the totals go to the view. On failure the screen is closed, so a recharge cannot
     * start without the customer's balances.
     */
    public void loadTradeCollect(long customerId) {
        this.view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .fetchCustomerTradeCollect(customerId, new Callback<CustomerTradeCollect>() {
                    @Override
                    public void onSuccess(CustomerTradeCollect data) {
                        view.hideKeyboard();
                        view.onTradeCollectLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        //加载客户的应收款和已结算款失败，直接退出当前activity
                        view.onClose();
                    }
                }));
    }

    /**
     * Synchronous: the first store is flagged selected on the shared Store object and passed as
     * the default. An empty list yields a null default.
     */
    public void loadStores() {
        List<Store> stores = DIProvider.getShopManager().getSaleManager().getStores();
        Store store = null;
        if (!stores.isEmpty()) {
            store = stores.get(0);
            store.setSelected(true);
        }
        view.onStoreListLoaded(stores, store);
    }

    /**
     * Only error code 100005 produces UI feedback, which is the version-expired dialog. Any other
     * failure is dropped silently.
     */
    public void handleError(Throwable e) {
        ApiException apiException = ApiException.wrap(e);
        int code = apiException.getCode();
        if (code == 100005) {
            view.showVersionExpired();
        }
    }

    public void submitRecharge(AddCustomerFinanceRequest request) {
        this.view.showToast("");
        addDisposable2(DIProvider.getShopManager().findManager(FinanceManager.class).addCustomerFinance(request, new Callback<ApiResp<Object>>() {
            @Override
            public void onSuccess(ApiResp<Object> apiResp) {
                view.hideKeyboard();
                // Blank remarks are kept out of the recent-items list under the recharge remark
                // key.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem("local.customer.receipt.recharge_remark", request.remark, false);
                }
                // Saves the view's current payType, not the request's payTypeId, under the
                // recharge pay-type key.
                DataManager.getInstance().saveObject("local.customer.receipt.recharge_type", view.payType, false);

                // flowKey stays null when the response has no extend map or no "flowKey" entry, so
                // printReceipt must accept null.
                String flowKey = null;
                Map<String, String> extend = apiResp.extend;
                if (extend != null) {
                    flowKey = extend.get("flowKey");
                }

                view.printReceipt(request, flowKey);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }
}
