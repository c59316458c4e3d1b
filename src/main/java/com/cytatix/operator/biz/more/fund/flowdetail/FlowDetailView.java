/*
 * Callbacks that FlowDetailPresenterImpl calls to report results to the flow detail screen.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface FlowDetailView extends BaseView{
    void onDeleteSuccess();

    void showPayTypes(List<PayType> payTypes);

    void showFlow(FinanceFlow financeFlow);

    void onUpdateSuccess();

    void showPrintInfo(FlowPrintInfo flowPrintInfo);

    /**
     * Called only when loadFlow fails.
     */
    void onLoadFailed();
}
