/*
 * Component contract used by the base fragment's inject step to fill an OrderListFragment.
 */
package com.cytatix.operator.biz.order.orderlist;

public interface OrderListFragmentInjector {
  void injectFragment(OrderListFragment orderListFragment);
}
