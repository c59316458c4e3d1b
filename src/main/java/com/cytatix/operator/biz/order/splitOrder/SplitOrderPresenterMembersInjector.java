/*
 * MembersInjector for SplitOrderPresenter. injectMembers routes through the static
 * injectOrderManager, which writes an OrderManager into the presenter's package-visible
 * orderManager field.
 */
package com.cytatix.operator.biz.order.splitOrder;

import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitOrderPresenterMembersInjector implements MembersInjector<SplitOrderPresenter> {
  @Override
  public void injectMembers(SplitOrderPresenter instance) {
    injectOrderManager(instance, (OrderManager) instance.orderManager);
  }

  public static void injectOrderManager(SplitOrderPresenter instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
