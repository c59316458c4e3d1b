/*
 * Callbacks a finance-flow screen receives: a list of flows with a data flag, an empty state,
 * staff entries, a QR bitmap, and summary amounts with an active-day count.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface FinanceFlowView extends BaseView {

    void showFinanceFlows(List<FinanceFlow> flowList, boolean hasData);

    void showEmpty();

    void showStaffs(List<Staff> staffs);

    void showQrCode(Bitmap bitmap);

    void showSummary(double receivableInit, double receivableFinal, double adjustReceivable, double payable, double creditLimit, int activeDays);

}
