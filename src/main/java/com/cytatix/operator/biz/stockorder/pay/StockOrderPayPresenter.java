/*
 * Drives StockOrderPayActivity through three server calls and maps payment errors to messages.
 * loadTradeCollect fetches the supplier's trade summary, and only when that succeeds does it chain
 * into loadPayTypes. If either load fails, the screen is closed through onBackClicked.
 * submitPayment sends the finance request. On success it stores the chosen pay type locally before
 * reporting success, and on failure it hands off to handleError. Each request is registered with
 * addDisposable, so its subscription is tied to the presenter.
 */
package com.cytatix.operator.biz.stockorder.pay;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;

import java.util.List;

public class StockOrderPayPresenter extends BasePresenter<StockOrderPayActivity> {

    public void loadTradeCollect(long supplierId) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().fetchSupplierTrades(supplierId,
                new Callback<SupplierTradeCollect>() {
            @Override
            public void onSuccess(SupplierTradeCollect obj) {
                view.showSupplierTrade(obj);
                // Pay types are requested only after the trade summary has been shown, so the two
                // loads never run at the same time from this path.
                loadPayTypes();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // A failed summary load does not retry; it leaves the screen.
                view.onBackClicked();
            }
        }));
    }

    public void submitPayment(AddStockOrderFinanceRequest request) {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSyncManager().addStockOrderFinance(request,
                new Callback<AddStockOrderResp>() {
            @Override
            public void onSuccess(AddStockOrderResp obj) {
                view.hideKeyboard();
                // The pay type is saved under this key only after the server accepts the payment,
                // so a failed submit leaves the stored value as it was.
                DataManager.getInstance().saveObject("local.stock_order.pay.type",
                        view.payType, false);
                view.onReceiptSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // Unlike the load failures, a submit failure keeps the screen open so the user can
                // act on the message.
                handleError(e);
            }
        }));
    }

    public void loadPayTypes() {
        view.showToast("");
        addDisposable(DIProvider.getShopManager().getSaleManager().loadPayTypes(true,
                new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> list) {
                view.hideKeyboard();
                view.showPayTypes(list);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onBackClicked();
            }
        }));
    }

    public void handleError(Throwable e) {
        // The throwable is wrapped first so that any error, including one not from the API, can be
        // switched on by its code.
        ApiException exception = ApiException.wrap(e);
        // One code gives a short toast and three give an error dialog with the matching string.
        // Another opens the version-expired dialog. Any other code shows nothing.
        switch (exception.getCode()) {
            case 380015:
                view.showToastRes(R.string.balance_not_enough);
                break;
            case 380006:
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;
            case 380008:
                view.showErrorDialog(view.getString(R.string.order_is_editing));
                break;
            case 380018:
                view.showErrorDialog(view.getString(R.string.order_lock_for_pay));
                break;
            case 100005:
                view.showVersionExpiredDialog();
                break;
        }
    }
}
