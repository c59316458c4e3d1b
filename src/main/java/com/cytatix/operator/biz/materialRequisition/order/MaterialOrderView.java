/*
 * Callbacks for the order list screen: a page of orders with a more-pages flag, ending the refresh
 * indicator, and a list of staff.
 */
package com.cytatix.operator.biz.materialRequisition.order;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.AccessoryOrderEntity;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

public interface MaterialOrderView extends BaseView {
    void showOrders(List<AccessoryOrderEntity> orderList, boolean hasMore);

    void hideRefreshing();

    void showStaffs(List<Staff> staffList);
}
