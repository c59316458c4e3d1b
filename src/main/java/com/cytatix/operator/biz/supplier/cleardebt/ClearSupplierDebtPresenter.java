/*
 * Drives the debt-clearing screen. Loading pay types chains into loading the supplier's trade
 * summary, so the summary is fetched only after pay types arrive, and a failure in either closes
 * the page. The two clearing calls send the same request to different sync-manager operations, and
 * both pass the request back to the view on success. Failures go to handleError, which turns known
 * API codes into dialogs or a toast. Every request is added as a disposable through the base
 * presenter.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class ClearSupplierDebtPresenter extends BasePresenter<ClearSupplierDebtActivity> {

    @Inject
    ClearSupplierDebtPresenter() {
    }

    /**
     * 请求所有的支付方式
     */
    public void loadPayTypes(long supplierId) {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypeList) {
                view.onPayTypesLoaded(payTypeList);
                // The trade summary is requested only after pay types succeed, so the view always
                // has pay types before onTradeCollectLoaded.
                loadTradeCollect(supplierId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.closePage();
            }
        }));
    }

    /**
     * 加载出账信息
     */
    public void loadTradeCollect(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadSupplierTrade(supplierId, true, new Callback<SupplierTradeCollect>() {

            @Override
            public void onSuccess(SupplierTradeCollect supplierTradeCollect) {
                view.hideKeyboard();
                view.onTradeCollectLoaded(supplierTradeCollect);
            }

            @Override
            public void onError(Throwable th) {
                view.hideKeyboard();
                view.closePage();
            }
        }));
    }

    /**
     * 结清账务
     */
    public void clearDebtOrder(ClearDebtOrderRequest request) {
        view.showToast("");
        // Uses the pay-and-clear operation; clearDebt is the same except that it calls
        // clearDebtStockOrder.
        addDisposable2(DIProvider.getShopManager().getSyncManager().payClearDebtStockOrder(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onClearDebtSuccess(request);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleError(t);
            }
        }));
    }

    /**
     * 结清账务
     */
    public void clearDebt(ClearDebtOrderRequest request) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSyncManager().clearDebtStockOrder(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                // The success callback returns the same request object, so the view can read which
                // orders and amounts were cleared.
                view.onClearDebtSuccess(request);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                handleError(t);
            }
        }));
    }

    /**
     * Codes 380008 and 380018 both show the locked dialog, 100005 shows the expired dialog and
     * 380015 shows the balance toast. E.g. an error wrapping code 380018 opens the locked dialog,
     * while any other code shows nothing.
     */
    public void handleError(Throwable th) {
        ApiException e = ApiException.wrap(th);
        switch (e.getCode()) {
            case 380008:
            case 380018:
                view.showOrderLockedDialog();
                break;
            case 100005:
                view.showOrderExpiredDialog();
                break;
            case 380015:
                view.showToastRes(R.string.balance_not_enough);
                break;
        }
    }
}
