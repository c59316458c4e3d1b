/*
 * Sets WarehouseSettingPresenter.settingManager from a Provider of ManagerRegistry. injectMembers
 * asks the provider once per call and hands the result to the static injectSettingManager, which
 * assigns the field directly. Every request the presenter makes depends on this having run.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseSettingPresenterMembersInjector implements MembersInjector<WarehouseSettingPresenter> {
  @Override
  public void injectMembers(WarehouseSettingPresenter instance) {
    injectSettingManager(instance, settingManagerProvider.get());
  }

  public static void injectSettingManager(WarehouseSettingPresenter instance,
      ManagerRegistry settingManager) {
    instance.settingManager = settingManager;
  }

  private final Provider<ManagerRegistry> settingManagerProvider;

  public WarehouseSettingPresenterMembersInjector(Provider<ManagerRegistry> settingManagerProvider
      ) {
    this.settingManagerProvider = settingManagerProvider;
  }
}
