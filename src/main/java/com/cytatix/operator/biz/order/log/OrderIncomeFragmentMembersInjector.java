/*
 * Sets the presenter field of OrderIncomeFragment. injectMembers asks the provider for a value on
 * each call and passes it to the static injectPresenter, which can also be called directly with
 * any presenter.
 */
package com.cytatix.operator.biz.order.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderIncomeFragmentMembersInjector implements MembersInjector<OrderIncomeFragment> {
  private final Provider<OrderIncomePresenter> presenterProvider;

  public OrderIncomeFragmentMembersInjector(Provider<OrderIncomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderIncomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderIncomeFragment instance, OrderIncomePresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
