/*
 * Fills the presenter's orderManager field after construction. Each injectMembers call takes one
 * DeliveryManager from the stored provider and hands it to the static injectOrderManager. That
 * helper assigns the package-visible field directly, which is why this class shares the
 * presenter's package.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.manager.DeliveryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOrderDetailPresenterMembersInjector implements MembersInjector<DeliveryOrderDetailPresenter> {
  private final Provider<DeliveryManager> orderManagerProvider;

  public DeliveryOrderDetailPresenterMembersInjector(Provider<DeliveryManager> orderManagerProvider) {
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryOrderDetailPresenter instance) {
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectOrderManager(DeliveryOrderDetailPresenter instance,
      DeliveryManager orderManager) {
    instance.orderManager = orderManager;
  }
}
