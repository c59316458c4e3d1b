/*
 * Fills the injected fields of a CheckOutActivity from five providers handed in at construction.
 * injectMembers takes one value from each provider and stores it through a static setter that
 * writes one field. The pay-type dependency is the exception: the provider itself is stored, not a
 * value taken from it. Each static setter can also be called directly to set its one field alone.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CheckOutActivityMembersInjector implements MembersInjector<CheckOutActivity> {
  /**
   * Each get() call happens here, so the presenter, both managers and the config are fetched once
   * per injection. The pay type is left for the activity to fetch whenever it needs one.
   */
  @Override
  public void injectMembers(CheckOutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    injectSessionManager(instance, managerRegistryProvider.get());
    injectPayTypeProvider(instance, payTypeProvider);
    injectWarehouseUtils(instance, warehouseUtilsProvider.get());
  }

  private final Provider<CheckOutPresenter> presenterProvider;

  private final Provider<CorporationManager> shopManagerProvider;

  private final Provider<ManagerRegistry> managerRegistryProvider;

  private final Provider<PayType> payTypeProvider;

  private final Provider<AppConfig> warehouseUtilsProvider;

  public CheckOutActivityMembersInjector(
      Provider<CheckOutPresenter> presenterProvider,
      Provider<CorporationManager> shopManagerProvider,
      Provider<ManagerRegistry> managerRegistryProvider,
      Provider<PayType> payTypeProvider, Provider<AppConfig> warehouseUtilsProvider) {

    this.presenterProvider = presenterProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.managerRegistryProvider = managerRegistryProvider;
    this.payTypeProvider = payTypeProvider;
    this.warehouseUtilsProvider = warehouseUtilsProvider;
  }

  public static void injectPresenter(CheckOutActivity instance, CheckOutPresenter presenter) {
    instance.checkOutPresenter = presenter;
  }

  public static void injectShopManager(
      CheckOutActivity instance, CorporationManager shopManager) {
    instance.corporationManager = shopManager;
  }

  /**
   * Despite the method name, the manager registry (ManagerRegistry) ends up in the sessionManager2 field.
   */
  public static void injectSessionManager(
      CheckOutActivity instance, ManagerRegistry managerRegistry) {
    instance.sessionManager2 = managerRegistry;
  }

  /**
   * The activity gets the provider itself, so each lePayProvider.get() asks the graph again
   * instead of reusing a value fixed at injection time. Whether that yields a new PayType each
   * time depends on how PayType is bound.
   */
  @Named("le_pay")
  public static void injectPayTypeProvider(
      CheckOutActivity instance, Provider<PayType> payTypeProvider) {
    instance.lePayProvider = payTypeProvider;
  }

  public static void injectWarehouseUtils(
      CheckOutActivity instance, AppConfig warehouseUtils) {
    instance.appConfig = warehouseUtils;
  }
}
