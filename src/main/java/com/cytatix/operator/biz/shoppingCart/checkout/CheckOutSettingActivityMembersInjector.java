/*
 * Fills the two injected fields of a CheckOutSettingActivity, the CorporationManager and the
 * StockFlagChecker, from providers given at construction. injectMembers takes one value from each
 * provider per call and writes it through a static setter. Each setter can be used on its own to
 * set one field.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutSettingActivityMembersInjector implements MembersInjector<CheckOutSettingActivity> {
  /**
   * initViews reads both fields to load the stored settings and the warehouse flag, so this
   * injection has to happen before it.
   */
  @Override
  public void injectMembers(CheckOutSettingActivity instance) {
    injectShopManager(instance, shopManagerProvider.get());
    injectWarehouseUtils(instance, warehouseUtilsProvider.get());
  }

  private final Provider<CorporationManager> shopManagerProvider;

  private final Provider<StockFlagChecker> warehouseUtilsProvider;

  public CheckOutSettingActivityMembersInjector(
      Provider<CorporationManager> shopManagerProvider,
      Provider<StockFlagChecker> warehouseUtilsProvider) {

    this.shopManagerProvider = shopManagerProvider;
    this.warehouseUtilsProvider = warehouseUtilsProvider;
  }

  public static void injectShopManager(
      CheckOutSettingActivity instance, CorporationManager shopManager) {
    instance.shopManager = shopManager;
  }

  public static void injectWarehouseUtils(
      CheckOutSettingActivity instance, StockFlagChecker warehouseUtils) {
    instance.warehouseUtils = warehouseUtils;
  }
}
