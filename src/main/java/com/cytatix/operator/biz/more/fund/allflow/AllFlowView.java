/*
 * Callbacks through which the presenter delivers flow pages with paging state, lookup lists,
 * totals and load failures.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface AllFlowView extends BaseView {

    /**
     * 显示资金流水列表
     *
     * @param opStockFlowList 列表数据
     */
    void showFlowList(List<FinanceFlow> opStockFlowList, boolean hasNext, boolean isRefresh);

    /**
     * 显示经办人列表
     */
    void showStaffList(List<Staff> staffList);

    /**
     * 显示自定义的收支类型
     */
    void showCustomFlowTypes(List<CustomFlowType> customFlowTypes);

    /**
     * 显示收入金额和支出金额的合计
     */
    void showAmountTotals(int totalFlow, Double incomeAmount, Double expendAmount);

    /**
     * Only a failed flow page triggers this; failed lookup-list loads never reach the view.
     */
    void showLoadFailed();

    /**
     * Receives the full list from loadAllPayTypes.
     */
    void showPayTypes(List<PayType> list);
}
