/*
 * Writes a RenewRecordPresenter into RenewRecordActivity's presenter field: injectMembers asks the
 * stored provider for a presenter each time it runs and passes the assignment to the static
 * injectPresenter.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RenewRecordActivityMembersInjector implements MembersInjector<RenewRecordActivity> {
  private final Provider<RenewRecordPresenter> presenterProvider;

  public RenewRecordActivityMembersInjector(Provider<RenewRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RenewRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(RenewRecordActivity instance, RenewRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
