/*
 * Loads the operation records of one sale for OrderOperateFragment from either the remote purchase
 * manager or the offline settings component, then passes the list to setRecords. Each request is
 * wrapped in a callback, and its return value is passed to addDisposable2.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.OperationRecord;

import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;

public class OrderOperatePresenter extends BasePresenter<OrderOperateFragment> {
    @Inject
    OrderOperatePresenter() {
    }

    /**
     * 加载操作记录
     */
    public void loadOperationRecords(long saleId, boolean offline) {
        // offline chooses between getOperationRecords2 and getOperationsAsync; both deliver
        // List<OperationRecord>, so both success paths end in the same setRecords call.
        if (!offline)
            addDisposable2(DIProvider.getShopManager().getPurchaseManager().getOperationRecords2(saleId, new Callback<List<OperationRecord>>() {
                @Override
                public void onSuccess(List<OperationRecord> operationRecords) {
                    view.setRecords(operationRecords);
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are ignored.
                }
            }));
        else
            addDisposable2(DIProvider.getOfflineManager().getSettingsComponent().getOperationsAsync(saleId, new Callback<List<OperationRecord>>() {
                @Override
                public void onSuccess(List<OperationRecord> operationRecords) {
                    view.setRecords(operationRecords);
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are ignored.
                }
            }));
    }
}
