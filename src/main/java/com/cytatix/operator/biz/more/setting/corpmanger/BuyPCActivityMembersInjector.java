/*
 * Sets the presenter field on a BuyPCActivity from a Provider: injectMembers asks the provider for
 * a presenter on each call and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyPCActivityMembersInjector implements MembersInjector<BuyPCActivity> {
  private final Provider<BuyPCPresenter> presenterProvider;

  public BuyPCActivityMembersInjector(Provider<BuyPCPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyPCActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BuyPCActivity instance, BuyPCPresenter presenter) {
    instance.presenter = presenter;
  }
}
