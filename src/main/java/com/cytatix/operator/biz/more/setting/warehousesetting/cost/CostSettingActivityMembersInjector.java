/*
 * Fills two fields of CostSettingActivity: costSettingPresenter with a
 * CorporationMultiCostPresenter and corporationManager with a CorporationManager. Both providers
 * are given to the constructor and kept in final fields. Each injectMembers call asks each
 * provider once. The static inject methods perform the same assignments without needing an
 * instance of this class.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostSettingActivityMembersInjector implements MembersInjector<CostSettingActivity> {
  private final Provider<CorporationMultiCostPresenter> costSettingPresenterProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  public CostSettingActivityMembersInjector(Provider<CorporationMultiCostPresenter> costSettingPresenterProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.costSettingPresenterProvider = costSettingPresenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(CostSettingActivity instance) {
    // The presenter is written before the manager. Each step is a plain field write that reads
    // nothing from the other, so the order does not change the result.
    injectCostSettingPresenter(instance, costSettingPresenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectCostSettingPresenter(CostSettingActivity instance,
      CorporationMultiCostPresenter costSettingPresenter) {
    instance.costSettingPresenter = costSettingPresenter;
  }

  public static void injectCorporationManager(CostSettingActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
