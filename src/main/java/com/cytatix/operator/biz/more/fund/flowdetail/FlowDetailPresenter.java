/*
 * Actions the flow detail screen can ask of its presenter. Every action except pay-type loading
 * and the update request is keyed by a flow id string.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;

public interface FlowDetailPresenter extends Presenter<FlowDetailView> {
    void loadPayTypes();

    void updateFinance(UpdateFinanceReq param);

    void confirmFlow(String flowId);

    void printFlow(String flowId);

    void loadFlow(String flowId);

    void deleteFlow(String flowId);
}
