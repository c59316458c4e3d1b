/*
 * Supplies StockScanSettingActivity with a StockScanSettingPresenter and a CorporationManager,
 * taken from the two providers passed to the constructor. injectMembers pulls one value from each
 * provider per call and stores it through the static inject methods. Those methods write the
 * activity's fields directly and can be called without an instance of this class.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockScanSettingActivityMembersInjector implements MembersInjector<StockScanSettingActivity> {
  private final Provider<StockScanSettingPresenter> stockScanSettingPresenterProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  public StockScanSettingActivityMembersInjector(
      Provider<StockScanSettingPresenter> stockScanSettingPresenterProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.stockScanSettingPresenterProvider = stockScanSettingPresenterProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(StockScanSettingActivity instance) {
    // The presenter field is written before the manager field, and neither write reads the other.
    injectStockScanSettingPresenter(instance, stockScanSettingPresenterProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
  }

  public static void injectStockScanSettingPresenter(StockScanSettingActivity instance,
      StockScanSettingPresenter stockScanSettingPresenter) {
    instance.stockScanSettingPresenter = stockScanSettingPresenter;
  }

  public static void injectCorporationManager(StockScanSettingActivity instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
