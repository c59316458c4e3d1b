/*
 * Callbacks the presenter uses to show a filtered order list with its totals, to switch the sale
 * screen's tab after an order is loaded for modification, and to restart editing an order.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;

import java.util.List;

interface OfflineOrderListView extends BaseView {
  /**
   * 展示订单的集合
   */
  void showOrders(List<Order> orders, OfflineOrderExtent extent);

  /**
   * 刷新销售界面
   */
  void refreshSale();

  /**
   * 编辑订单
   */
  void onEditOrder(Order order);
}
