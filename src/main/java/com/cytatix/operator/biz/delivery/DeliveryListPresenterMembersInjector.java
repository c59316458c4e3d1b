/*
 * Fills DeliveryListPresenter's deliveryManager field after the presenter has been constructed.
 * injectMembers calls the provider on each use and passes the value to the static
 * injectDeliveryManager, which can also be called directly with a ready registry.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListPresenterMembersInjector implements MembersInjector<DeliveryListPresenter> {
  private final Provider<ManagerRegistry> deliveryManagerProvider;

  public DeliveryListPresenterMembersInjector(Provider<ManagerRegistry> deliveryManagerProvider) {
    this.deliveryManagerProvider = deliveryManagerProvider;
  }

  @Override
  public void injectMembers(DeliveryListPresenter instance) {
    injectDeliveryManager(instance, deliveryManagerProvider.get());
  }

  public static void injectDeliveryManager(DeliveryListPresenter instance,
      ManagerRegistry deliveryManager) {
    instance.deliveryManager = deliveryManager;
  }
}
