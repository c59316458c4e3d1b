/*
 * Callbacks the list presenter uses to show an empty state, a page of orders, staff, stats and a
 * summary. Each page of orders comes with two flags: whether it came from a refresh and whether
 * more pages remain.
 */
package com.cytatix.operator.biz.workOrder.orderList;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.pojo.WorkOrderStats;
import com.cytatix.operator.pojo.WorkOrderSum;

import java.util.List;

public interface WorkOrderListView extends BaseView {
    void showEmpty();

    void showOrders(List<WorkOrder> list, boolean isRefresh, boolean hasMore);

    void showStaffList(List<Staff> list);

    void showStats(WorkOrderStats workOrderStats);

    void showSummary(WorkOrderSum workOrderSum);
}
