/*
 * Screen callbacks for supplier finance flows: a page of flows with its refresh flag, an empty
 * state, and summary totals with the decimal scale used to format them.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public interface SupplierFinanceFlowView extends BaseView {
    void showFinanceFlows(List<? extends FinanceFlow> flows, boolean isRefresh);

    void showEmpty();

    void showSummary(double totalIncome, double totalExpense, double totalBalance,
                     double totalDebt, double totalPrepay, int moneyScale);
}
