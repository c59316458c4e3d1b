/*
 * Callbacks the work-order detail presenter uses to show data and loading state on the screen.
 */
package com.cytatix.operator.biz.workOrder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProcessSupplier;
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderExtraConfig;
import com.cytatix.operator.remote.model.ApiRespPageList;

import java.util.List;

public interface WorkOrderDetailView extends BaseView {
    void hideLoadingView();

    void onRefreshComplete();

    void onSaveSuccess();

    void showExtraConfig(List<WorkOrderExtraConfig> list);

    void showLoading();

    /**
     * Receives a paged response wrapper, not a plain list.
     */
    void showPriceHistory(ApiRespPageList<ProdWoProcessPrice> apiRespPageList);

    void showProcessSuppliers(List<ProcessSupplier> list);

    void showWorkOrder(WorkOrder workOrder);
}
