/*
 * Presenter for a supplier recharge screen. It sends an AddSupplierFinanceRequest through the
 * product manager. Only on success does it add the remark to the recharge recent-remark list,
 * store the view's pay type as the next default and finish the view. It also loads the supplier's
 * trade summary, closing the view when that load fails, and passes loaded pay types to the view.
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

public class SupplierRechargePresenter extends BasePresenter<SupplierRechargeActivity> {

    /**
     * The remark and pay type are stored only after the server accepts the request, so a failed
     * submit leaves the stored defaults as they were.
     */
    public void submitRecharge(AddSupplierFinanceRequest request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getProductManager().addSupplierFinance(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                // Blank remarks are skipped, so the recent-remark history never gains empty
                // entries.
                if (!TextUtils.isEmpty(request.remark)) {
                    DataManager.getInstance().addRecentItem("local.supplier.receipt.recharge_remark", request.remark, false);
                }
                // view.mPayType is read when the response arrives, so whatever type the view holds
                // at that moment is what gets stored.
                DataManager.getInstance().saveObject("local.supplier.receipt.recharge_type", view.mPayType, false);
                view.finishWithSuccess();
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
        // Only this one code produces a dialog; any other error is dropped after the keyboard is
        // hidden.
        if (exception.getCode() == 100005) {
            view.showExpireDialog();
        }
    }

    public void loadSupplierTrade(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchSupplierTrades(supplierId, new Callback<SupplierTradeCollect>() {
            @Override
            public void onSuccess(SupplierTradeCollect supplierTradeCollect) {
                view.hideKeyboard();
                view.showTradeCollect(supplierTradeCollect);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed trade load closes the screen rather than leaving it without trade data.
                view.closeActivity();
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
