/*
 * Presenter for SupplierRefundActivity, following the recharge flow but with refund storage keys.
 * submitRefund posts the request the activity built. On success it adds a non-empty remark to the
 * refund recent list, stores the activity's payType as the next default, and finishes with
 * RESULT_OK. loadSupplierTrade supplies the balance that caps the amount, and loadPayTypes
 * supplies the pay type dialog.
 */
package com.cytatix.operator.biz.supplier.pay;

import android.text.TextUtils;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

public class SupplierRefundPresenter extends BasePresenter<SupplierRefundActivity> {

    /**
     * Nothing is stored unless the server accepts the refund, so a failed submit keeps the
     * previous defaults.
     */
    public void submitRefund(AddSupplierFinanceRequest request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getProductManager().addSupplierFinance(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem("local.supplier.receipt.refund_remark", request.remark, false);
                }
                // Saves view.payType under the key initData loads from, so the last used type is
                // preselected next time.
                DataManager.getInstance().saveObject("local.supplier.receipt.refund_type", view.payType, false);
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                handleError(e);
            }
        }));
    }

    public void handleError(Throwable e) {
        ApiException exception = ApiException.wrap(e);
        // Only this code opens the expiry dialog; other failures leave the form open for another
        // attempt.
        if (exception.getCode() == 100005) {
            view.showVersionExpired();
        }
    }

    public void loadSupplierTrade(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchSupplierTrades(supplierId, new Callback<SupplierTradeCollect>() {
            @Override
            public void onSuccess(SupplierTradeCollect supplierTradeCollect) {
                view.hideKeyboard();
                // The result may be null; onTradeLoaded treats that as a failure and leaves the
                // screen.
                view.onTradeLoaded(supplierTradeCollect);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A load error leaves the screen through onTradeLoadFailed.
                view.onTradeLoadFailed();
            }
        }));
    }

    public void loadPayTypes() {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
