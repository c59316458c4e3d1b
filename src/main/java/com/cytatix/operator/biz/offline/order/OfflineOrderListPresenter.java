/*
 * Presenter contract for the offline order list: supplies the status tabs, runs filtered order
 * queries, and drives the edit flow through cancelOrder and loadShoppingCart.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.Order;

import java.util.List;

import menu.OrderStatusTab;

interface OfflineOrderListPresenter extends Presenter<OfflineOrderListView> {

  /**
   * 获取状态的tab
   */
  List<OrderStatusTab> getStatusTabs();

  /**
   * 按状态加载订单
   */
  void loadOrders(int statusTab, String searchText);

  void cancelOrder(Order order);

  void loadShoppingCart(Order order);
}
