package com.cytatix.operator.biz.order.orderMenuSetting;

import com.cytatix.operator.manager.LocalManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes OrderMenuLocationSettingActivity.localManager directly, so that field must stay non-private.
 */
public final class OrderMenuLocationSettingActivity_MembersInjector implements MembersInjector<OrderMenuLocationSettingActivity> {
  private final Provider<LocalManager> managerProvider;

  public OrderMenuLocationSettingActivity_MembersInjector(Provider<LocalManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OrderMenuLocationSettingActivity instance) {
    // The provider is asked again on every injection. Its binding decides whether the LocalManager
    // is shared.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OrderMenuLocationSettingActivity instance, LocalManager manager) {
    instance.localManager = manager;
  }
}
