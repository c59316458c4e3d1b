/*
 * Assigns the detail activity's two injected fields: the manager registry first, then the
 * presenter, each taken once from its provider per injectMembers call. The static methods set a
 * single field from a given value. They rely on those fields being package-private in this
 * package.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliDeliveryOrderDetailActivity_MembersInjector implements MembersInjector<DeliDeliveryOrderDetailActivity> {
  private final Provider<ManagerRegistry> managerRegistryProvider;

  private final Provider<DeliDeliveryOrderDetailPresenter> presenterProvider;

  public DeliDeliveryOrderDetailActivity_MembersInjector(Provider<ManagerRegistry> managerRegistryProvider,
      Provider<DeliDeliveryOrderDetailPresenter> presenterProvider) {
    this.managerRegistryProvider = managerRegistryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliDeliveryOrderDetailActivity instance) {
    injectManagerRegistry(instance, managerRegistryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectManagerRegistry(DeliDeliveryOrderDetailActivity instance,
      ManagerRegistry managerRegistry) {
    instance.managerRegistry = managerRegistry;
  }

  public static void injectPresenter(DeliDeliveryOrderDetailActivity instance,
      DeliDeliveryOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
