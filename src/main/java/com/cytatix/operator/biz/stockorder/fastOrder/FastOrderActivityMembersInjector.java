/*
 * Member injector for FastOrderActivity: injectMembers pulls one presenter from the supplied
 * provider and passes it to injectPresenter, which writes it straight into the activity's
 * presenter field.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOrderActivityMembersInjector implements MembersInjector<FastOrderActivity> {
  private final Provider<FastOrderPresenter> presenterProvider;

  public FastOrderActivityMembersInjector(Provider<FastOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FastOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FastOrderActivity instance, FastOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
