/*
 * Fills seven fields of an OrderDetailActivity from providers captured at construction.
 * injectMembers asks each provider for one value per call, in a fixed order, and passes it to a
 * static setter that assigns one field directly, so those fields must be reachable from this
 * package. The setters can also be called on their own to set or replace a single field.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AppConfig;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderDetailActivityInjector implements MembersInjector<OrderDetailActivity> {
  /**
   * Providers are only stored here; nothing is requested from them until injectMembers runs, so
   * building the injector creates no managers.
   */
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  private final Provider<ManagerRegistry> managerRegistryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<OrderDetailPresenter> presenterProvider;

  private final Provider<PrintManager> printManagerProvider;

  private final Provider<AppConfig> orderDetailHelperProvider;

  public OrderDetailActivityInjector(Provider<KpOperatorApiManager> apiManagerProvider,
      Provider<CorporationManager> corporationManagerProvider, Provider<ManagerRegistry> managerRegistryProvider,
      Provider<DataManager> dataManagerProvider, Provider<OrderDetailPresenter> presenterProvider,
      Provider<PrintManager> printManagerProvider, Provider<AppConfig> orderDetailHelperProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.corporationManagerProvider = corporationManagerProvider;
    this.managerRegistryProvider = managerRegistryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
    this.printManagerProvider = printManagerProvider;
    this.orderDetailHelperProvider = orderDetailHelperProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
    // Setter names do not follow the field names: injectSessionManager writes corporationManager,
    // injectOrderPrintManager writes managerRegistry, injectOrderActionManager writes dataManager,
    // injectProductManager writes printManager and injectOrderHelper writes orderDetailHelper.
    injectSessionManager(instance, corporationManagerProvider.get());
    injectOrderPrintManager(instance, managerRegistryProvider.get());
    injectOrderActionManager(instance, dataManagerProvider.get());
    injectOrderDetailPresenter(instance, presenterProvider.get());
    injectProductManager(instance, printManagerProvider.get());
    injectOrderHelper(instance, orderDetailHelperProvider.get());
  }

  public static void injectApiManager(OrderDetailActivity orderDetailActivity,
      KpOperatorApiManager apiManager) {
    // Plain assignment with no null check; whatever the provider returned, including null,
    // replaces the earlier value.
    orderDetailActivity.apiManager = apiManager;
  }

  public static void injectSessionManager(OrderDetailActivity orderDetailActivity,
      CorporationManager corporationManager) {
    orderDetailActivity.corporationManager = corporationManager;
  }

  public static void injectOrderPrintManager(OrderDetailActivity orderDetailActivity,
      ManagerRegistry managerRegistry) {
    orderDetailActivity.managerRegistry = managerRegistry;
  }

  public static void injectOrderActionManager(OrderDetailActivity orderDetailActivity,
      DataManager dataManager) {
    orderDetailActivity.dataManager = dataManager;
  }

  public static void injectOrderDetailPresenter(OrderDetailActivity orderDetailActivity,
      OrderDetailPresenter presenter) {
    orderDetailActivity.orderDetailPresenter = presenter;
  }

  public static void injectProductManager(OrderDetailActivity orderDetailActivity,
      PrintManager printManager) {
    orderDetailActivity.printManager = printManager;
  }

  public static void injectOrderHelper(OrderDetailActivity orderDetailActivity,
      AppConfig orderDetailHelper) {
    orderDetailActivity.orderDetailHelper = orderDetailHelper;
  }
}
