/*
 * Fills the four injectable fields of a StockOrderDetailNewActivity from Dagger providers.
 * injectMembers takes one value from each provider per call and hands it to a matching static
 * setter, which assigns the activity field directly. The setters can also be called on their own
 * to set a single field. Because each field is written by plain assignment from this package, none
 * of the target fields may be private.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailActivityMembersInjector implements MembersInjector<StockOrderDetailNewActivity> {
  private final Provider<CorporationManager> managerProvider;
  private final Provider<StockOrderDetailPresenterImpl> presenterProvider;
  private final Provider<StockManager> orderManagerProvider;
  private final Provider<StockFlagChecker> permissionHelperProvider;

  public DetailActivityMembersInjector(Provider<CorporationManager> managerProvider, Provider<StockOrderDetailPresenterImpl> presenterProvider, Provider<StockManager> orderManagerProvider, Provider<StockFlagChecker> permissionHelperProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Fields are set in a fixed order: settingsManager, presenterImpl, cartManager, then
   * permissionHelper. Each provider's get() runs once per call, so a second call asks every
   * provider again and overwrites the fields.
   */
  @Override
  public void injectMembers(StockOrderDetailNewActivity instance) {
    injectManager(instance, managerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectConfig(instance, permissionHelperProvider.get());
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailNewActivity#settingsManager}
   * </ul>
   */
  public static void injectManager(StockOrderDetailNewActivity instance, CorporationManager manager) {
    instance.settingsManager = manager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailNewActivity#presenterImpl}
   * </ul>
   */
  public static void injectPresenter(StockOrderDetailNewActivity instance,
      StockOrderDetailPresenterImpl presenter) {
    instance.presenterImpl = presenter;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailNewActivity#cartManager}
   * </ul>
   */
  public static void injectOrderManager(StockOrderDetailNewActivity instance,
      StockManager orderManager) {
    // The StockManager from orderManagerProvider ends up in the field named cartManager.
    instance.cartManager = orderManager;
  }

  /**
   * <ul>
   * <li>{@link StockOrderDetailNewActivity#permissionHelper}
   * </ul>
   */
  public static void injectConfig(StockOrderDetailNewActivity instance,
      StockFlagChecker permissionHelper) {
    // The value from permissionHelperProvider reaches the permissionHelper field through this
    // setter, even though the setter is named injectConfig.
    instance.permissionHelper = permissionHelper;
  }
}
