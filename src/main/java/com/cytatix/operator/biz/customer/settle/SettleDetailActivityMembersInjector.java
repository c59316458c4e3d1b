/*
 * Sets the presenter field on a settle detail activity: injectMembers takes one presenter from the
 * provider stored at construction and passes it to the static injectPresenter, which assigns the
 * field directly and can also be called on its own.
 */
package com.cytatix.operator.biz.customer.settle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleDetailActivityMembersInjector implements MembersInjector<SettleDetailActivity> {
  private final Provider<SettleDetailPresenter> presenterProvider;

  public SettleDetailActivityMembersInjector(Provider<SettleDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettleDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettleDetailActivity instance,
      SettleDetailPresenter presenter) {
    instance.settleDetailPresenter = presenter;
  }
}
