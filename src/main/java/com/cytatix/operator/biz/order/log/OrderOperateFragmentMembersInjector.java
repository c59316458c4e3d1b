/*
 * Sets the presenter field of OrderOperateFragment. injectMembers asks the provider for a value on
 * each call and passes it to the static injectPresenter, which can also be called directly with
 * any presenter.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOperateFragmentMembersInjector implements MembersInjector<OrderOperateFragment> {
  private final Provider<OrderOperatePresenter> presenterProvider;

  public OrderOperateFragmentMembersInjector(Provider<OrderOperatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderOperateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderOperateFragment instance,
      OrderOperatePresenter presenter) {
    instance.presenter = presenter;
  }
}
