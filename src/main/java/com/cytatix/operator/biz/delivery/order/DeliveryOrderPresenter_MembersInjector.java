/*
 * Sets the presenter's single injected field. It asks the provider for a value each time
 * injectMembers runs, so a presenter built by DeliveryOrderPresenter_Factory gets its
 * ManagerRegistry only after this step.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryOrderPresenter_MembersInjector implements MembersInjector<DeliveryOrderPresenter> {
  private final Provider<ManagerRegistry> serviceManagerProvider;

  public DeliveryOrderPresenter_MembersInjector(Provider<ManagerRegistry> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryOrderPresenter instance) {
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(DeliveryOrderPresenter instance, ManagerRegistry serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
