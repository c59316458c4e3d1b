/*
 * Writes CloudOrderPresenter's orderManager from a provider, one get() per injectMembers call. The
 * presenter uses orderManager for every order, count and statistics request, so this must run
 * before loadOrders or loadStatistics. The direct write needs a package-visible field.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudOrderPresenter_MembersInjector implements MembersInjector<CloudOrderPresenter> {
  private final Provider<OrderManager> orderManagerProvider;

  public CloudOrderPresenter_MembersInjector(Provider<OrderManager> orderManagerProvider) {
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public void injectMembers(CloudOrderPresenter instance) {
    injectOrderManager(instance, orderManagerProvider.get());
  }

  public static void injectOrderManager(CloudOrderPresenter instance, OrderManager orderManager) {
    instance.orderManager = orderManager;
  }
}
