package com.cytatix.operator.biz.order.orderMenuSetting;

import com.cytatix.operator.manager.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes OrderMenuLocationSettingActivity.localManager directly, so that field must stay non-private.
 */
public final class OrderMenuLocationSettingActivity_MembersInjector implements MembersInjector<OrderMenuLocationSettingActivity> {
  private final Provider<DataManager> managerProvider;

  public OrderMenuLocationSettingActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OrderMenuLocationSettingActivity instance) {
    // The provider is asked again on every injection. Its binding decides whether the DataManager
    // is shared.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OrderMenuLocationSettingActivity instance, DataManager manager) {
    instance.localManager = manager;
  }
}
