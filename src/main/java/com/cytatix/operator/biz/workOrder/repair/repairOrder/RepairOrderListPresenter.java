/*
 * Contract that the repair-order list screen uses to drive its presenter: supplying date-range
 * options, loading pages of orders for a request, and clearing the filter. It binds to
 * RepairOrderListView.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.remote.model.request.RepairOrderPageRequest;

import java.util.List;

public interface RepairOrderListPresenter extends Presenter<RepairOrderListView> {

    List<DateRangeItem> getDateOptions();

    void refreshList(RepairOrderPageRequest request, boolean firstCome);

    void requestList(RepairOrderPageRequest request);

    void resetFilter();
}
