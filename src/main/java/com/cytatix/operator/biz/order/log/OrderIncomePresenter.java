/*
 * Loads the finance flows of one sale for OrderIncomeFragment from either the remote purchase
 * manager or the offline settings component, then hands the list to updateIncomeList. Each request
 * is wrapped in a callback, and its return value is passed to addDisposable2.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;

public class OrderIncomePresenter extends BasePresenter<OrderIncomeFragment> {
    @Inject
    OrderIncomePresenter() {
    }

    /**
     * 加载订单流水
     */
    public void loadIncomeFlows(long saleId, boolean offline) {
        // The offline flag alone picks the source; both branches report the same List<FinanceFlow>
        // type, so the view handles results the same way from either one.
        if (!offline)
            addDisposable2(DIProvider.getShopManager().getPurchaseManager().getOrderFinanceList2(saleId, new Callback<List<FinanceFlow>>() {
                @Override
                public void onSuccess(List<FinanceFlow> financeFlow) {
                    view.updateIncomeList(financeFlow);
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are ignored.
                }
            }));
        else
            addDisposable2(DIProvider.getOfflineManager().getSettingsComponent().getFinanceFlowsAsync(saleId, new Callback<List<FinanceFlow>>() {
                @Override
                public void onSuccess(List<FinanceFlow> financeFlow) {
                    view.updateIncomeList(financeFlow);
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are ignored.
                }
            }));
    }
}
