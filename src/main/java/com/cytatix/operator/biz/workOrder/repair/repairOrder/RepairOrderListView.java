/*
 * Callbacks a presenter uses to render the repair-order list screen: order pages with a has-more
 * flag, staff choices, summary statistics, and hiding progress.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.RepairOrderEntity;
import com.cytatix.operator.pojo.RepairOrderStats;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface RepairOrderListView extends BaseView {

    void hideProgress();

    void showList(List<RepairOrderEntity> repairOrders, boolean hasMore, boolean initList);

    void showStaffs(List<Staff> staffs);

    void showStats(RepairOrderStats stats);
}
