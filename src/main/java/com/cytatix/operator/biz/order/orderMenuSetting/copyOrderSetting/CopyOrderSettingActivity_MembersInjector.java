/*
 * Sets CopyOrderSettingActivity.copyOrderSettingPresenter from a provider. injectMembers takes a
 * new value from the provider on each call. The static injectDependency assigns the field
 * directly, so that field must stay reachable from this package.
 */
package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyOrderSettingActivity_MembersInjector implements MembersInjector<CopyOrderSettingActivity> {
  private final Provider<CopyOrderSettingPresenterImpl> dependencyProvider;

  public CopyOrderSettingActivity_MembersInjector(Provider<CopyOrderSettingPresenterImpl> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(CopyOrderSettingActivity instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(CopyOrderSettingActivity instance,
      CopyOrderSettingPresenterImpl dependency) {
    instance.copyOrderSettingPresenter = dependency;
  }
}
