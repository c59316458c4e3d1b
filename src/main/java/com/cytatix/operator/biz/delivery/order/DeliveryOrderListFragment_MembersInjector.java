/*
 * Puts one value from each of two providers into the fragment's package-private fields.
 * injectMembers sets serviceManager first and the presenter second. Whether a call gives a new or
 * a shared instance depends on how each Provider is bound. The static helpers each set a single
 * field by themselves.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. The presenter goes into deliveryOrderPresenter, which
 * createPresenter returns.
 */
public final class DeliveryOrderListFragment_MembersInjector implements MembersInjector<DeliveryOrderListFragment> {
  private final Provider<ManagerRegistry> serviceManagerProvider;
  private final Provider<DeliveryOrderPresenter> presenterProvider;

  public DeliveryOrderListFragment_MembersInjector(Provider<ManagerRegistry> serviceManagerProvider,
      Provider<DeliveryOrderPresenter> presenterProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryOrderListFragment instance) {
    injectServiceManager(instance, serviceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectServiceManager(DeliveryOrderListFragment instance, ManagerRegistry serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectPresenter(DeliveryOrderListFragment instance, DeliveryOrderPresenter presenter) {
    instance.deliveryOrderPresenter = presenter;
  }
}
