/*
 * Fetches the payment records of a stock order through the shop's sync manager and passes a
 * successful result straight to StockOrderPayFragment.showFlows; on error nothing is shown or
 * changed.
 */
package com.cytatix.operator.biz.stockorder.log;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public class StockOrderPayPresenter extends BasePresenter<StockOrderPayFragment> {

    public void loadFlows(long orderId) {
        addDisposable2(DIProvider.getShopManager().getSyncManager().getStockOrderPayRecord(orderId, new Callback<List<FinanceFlow>>() {
            @Override
            public void onSuccess(List<FinanceFlow> data) {
                // The list must be non-null, since showFlows copies it with addAll.
                view.showFlows(data);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
