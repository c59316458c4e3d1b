/*
 * Contract for the list presenter that drives a WorkOrderListView. It offers date-range options,
 * paged order loading with a refresh flag, reloading, and stats for a page request.
 */
package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.pojo.WorkOrderPageRequest;

import java.util.List;

public interface WorkOrderListPresenter extends Presenter<WorkOrderListView> {
    List<DateRangeItem> getDateOptions();

    void loadOrders(WorkOrderPageRequest workOrderPageRequest, boolean isRefresh);

    void refresh();

    void workOrderStats(WorkOrderPageRequest workOrderPageRequest);
}
