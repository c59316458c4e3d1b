/*
 * Presenter contract for the supplier finance flow screen: loads the page of flows the request
 * describes, flagged as a refresh or not.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;

public interface SupplierFinanceFlowPresenter extends Presenter<SupplierFinanceFlowView> {
    void loadFinanceFlows(boolean isRefresh, FinanceFlowPageRequest pageRequest);
}
