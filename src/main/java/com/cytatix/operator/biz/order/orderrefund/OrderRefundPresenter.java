/*
 * Loads stores and pay types, checks an order before refund and submits the refund. Every call
 * picks its source by AppConfig.isInitialized(): false uses CorporationManager and OrderManager,
 * true uses OfflineCorpManager and OfflineOrderManager. Results go back to the activity in view
 * through showStores, onPayTypesLoaded, onValidateResult, onRefundSucceeded and showError. The
 * managers are held as Lazy, so each one is only obtained on its first get().
 */
package com.cytatix.operator.biz.order.orderrefund;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.config.AppConfig;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class OrderRefundPresenter extends BasePresenter<OrderRefundActivity> {

    @Inject
    Lazy<CorporationManager> onlineDataService;
    @Inject
    Lazy<OfflineCorpManager> offlineDataService;
    @Inject
    Lazy<OrderManager> orderService;
    @Inject
    Lazy<OfflineOrderManager> offlineOrderService;

    @Inject
    OrderRefundPresenter() {
    }

    /**
     * Asks OrderManager whether the order at this sysVersion may be refunded; the answer reaches
     * onValidateResult.
     */
    public void validateRefund(long orderId, int sysVersion) {
        view.showToast("");
        addDisposable2(orderService.get().checkLock2(orderId, sysVersion, 5,
                new Callback<ValidateResult>() {
                    @Override
                    public void onSuccess(ValidateResult validateResult) {
                        view.hideKeyboard();
                        // An empty msg counts as valid. Any other msg is a failed check, which the
                        // activity shows for confirmation.
                        view.onValidateResult(TextUtils.isEmpty(validateResult.msg), validateResult.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        ApiException e = ApiException.wrap(t);
                        // Only these error codes are shown to the user; any other failure just
                        // hides the keyboard.
                        switch (e.getCode()) {
                            case 210028:
                            case 210029:
                            case 210041:
                            case 210045:
                            case 210103:
                            case 210104:
                            case 210114:
                                view.showError(e.getMsg());
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Runs synchronously: reads the store list, marks the first store selected and hands it over
     * as the default. An empty list yields a null default.
     */
    public void loadStores() {

        List<Store> store = !AppConfig.isInitialized() ? onlineDataService.get().getStores()
                : offlineDataService.get().getStores();
        Store defaultStore = null;
        if (!store.isEmpty()) {
            defaultStore = store.get(0);
            defaultStore.setSelected(true);
        }

        view.showStores(store, defaultStore);
    }

    /**
     * The online load is asynchronous, and on failure it only hides the keyboard, leaving the
     * activity's payTypes null. The offline load answers at once.
     */
    public void loadPayTypes() {
        if (!AppConfig.isInitialized()) {
            addDisposable2(onlineDataService.get().loadPayTypes(true, new Callback<List<PayType>>() {
                @Override
                public void onSuccess(List<PayType> payTypes) {
                    view.hideKeyboard();
                    view.onPayTypesLoaded(payTypes);
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                }
            }));
        } else {
            view.onPayTypesLoaded(offlineDataService.get().getPayTypes());
        }
    }

    /**
     * store and payType must be non-null, since their ids and names are copied into the request.
     */
    public void refund(long orderId, Store store, PayType payType, double amount, String remark, boolean forceRefund) {
        view.showToast("");

        OrderRefundReq req = new OrderRefundReq();
        req.orderId = orderId;
        req.storeId = store.storeId;
        req.storeName = store.storeName;
        req.financeFlow.amount = amount;
        req.financeFlow.payTypeId = payType.payTypeId;
        req.financeFlow.payTypeName = payType.payTypeName;
        req.financeFlow.remark = remark;
        // forceRefund maps to 1, otherwise 0. The forced form is sent after the user confirms a
        // failed check, or when submitRefund skips the check.
        req.forceStatus = forceRefund ? 1L : 0L;

        if (!AppConfig.isInitialized()) {
            addDisposable2(orderService.get().refundSaleOrder2(req, new Callback<ApiVoidResp>() {
                @Override
                public void onSuccess(ApiVoidResp apiVoidResp) {
                    view.hideKeyboard();
                    view.onRefundSucceeded();
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                    ApiException e = ApiException.wrap(t);
                    // The same error codes as in validateRefund bring up a dialog; other errors
                    // stay silent.
                    switch (e.getCode()) {
                        case 210028:
                        case 210029:
                        case 210041:
                        case 210045:
                        case 210103:
                        case 210104:
                        case 210114:
                            view.showError(e.getMsg());
                            break;
                        default:
                            break;
                    }
                }
            }));
        } else {
            addDisposable2(offlineOrderService.get().refundOrderAsync(req, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp rsp) {
                    view.hideKeyboard();
                    view.onRefundSucceeded();
                }

                // Offline failures only hide the keyboard, with no message.
                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                }
            }));
        }
    }
}
