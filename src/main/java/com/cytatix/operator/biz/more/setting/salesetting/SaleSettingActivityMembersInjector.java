/*
 * Dagger members injector for SaleSettingActivity. It stores a CorporationManager in its
 * dataManager field and a StockFlagChecker in its featureChecker field. The static helpers assign
 * both fields directly, so both must stay visible to this package.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleSettingActivityMembersInjector implements MembersInjector<SaleSettingActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<StockFlagChecker> settingsProvider;

  public SaleSettingActivityMembersInjector(Provider<CorporationManager> managerProvider,
      Provider<StockFlagChecker> settingsProvider) {
    this.managerProvider = managerProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call asks both providers in turn, manager first. If the first provider throws, the second
   * field is never set.
   */
  @Override
  public void injectMembers(SaleSettingActivity instance) {
    com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivityMembersInjector.injectManager(instance, managerProvider.get());
    com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivityMembersInjector.injectSettings(instance, settingsProvider.get());
  }

  public static void injectManager(SaleSettingActivity activity, CorporationManager manager) {
    activity.dataManager = manager;
  }

  public static void injectSettings(SaleSettingActivity activity, StockFlagChecker settings) {
    activity.featureChecker = settings;
  }
}
