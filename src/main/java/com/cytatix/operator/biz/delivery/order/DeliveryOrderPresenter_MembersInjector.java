package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets serviceManager, which getWarehouses and loadOrders both need before their first call.
 */
public final class DeliveryOrderPresenter_MembersInjector implements MembersInjector<DeliveryOrderPresenter> {
  private final Provider<SessionManager2> serviceManagerProvider;

  public DeliveryOrderPresenter_MembersInjector(Provider<SessionManager2> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryOrderPresenter instance) {
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(DeliveryOrderPresenter instance, SessionManager2 serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
