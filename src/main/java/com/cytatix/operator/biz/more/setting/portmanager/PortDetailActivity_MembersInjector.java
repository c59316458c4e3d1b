/*
 * Fills PortDetailActivity's presenter field: injectMembers takes a PortDetailPresenter from its
 * provider and writes it through injectPresenter, which can also be called directly.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortDetailActivity_MembersInjector implements MembersInjector<PortDetailActivity> {
  private final Provider<PortDetailPresenter> presenterProvider;

  public PortDetailActivity_MembersInjector(Provider<PortDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PortDetailActivity instance) {
    // A fresh get() call is made each time injectMembers runs.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(PortDetailActivity instance, PortDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
