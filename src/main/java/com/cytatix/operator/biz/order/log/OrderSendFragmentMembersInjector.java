/*
 * Sets the presenter field of OrderSendFragment. injectMembers takes a value from the provider on
 * each call and passes it to the static injectPresenter, which assigns it directly.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSendFragmentMembersInjector implements MembersInjector<OrderSendFragment> {
  private final Provider<OrderSendPresenter> presenterProvider;

  public OrderSendFragmentMembersInjector(Provider<OrderSendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderSendFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderSendFragment instance, OrderSendPresenter presenter) {
    instance.presenter = presenter;
  }
}
