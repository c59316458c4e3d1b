/*
 * Fills five manager fields of an OrderDetailPresenter from providers kept since construction.
 * injectMembers requests one value from each provider per call, in field order, and hands it to a
 * static setter that assigns one field directly. The setters are public and static, so a single
 * field can be set or replaced without building the injector.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderDetailPresenterInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<CommonManager> storeManagerProvider;

  private final Provider<CorporationManager> settingsManagerProvider;

  private final Provider<DeliveryManager> orderServiceProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<PrintManager> printTemplateManagerProvider;

  /**
   * Each provider is named after the presenter field it feeds, not its type: CommonManager goes to
   * storeManager, CorporationManager to settingsManager, DeliveryManager to orderService and
   * PrintManager to printTemplateManager.
   */
  public OrderDetailPresenterInjector(Provider<CommonManager> storeManagerProvider,
      Provider<CorporationManager> settingsManagerProvider,
      Provider<DeliveryManager> orderServiceProvider, Provider<OrderManager> orderManagerProvider,
      Provider<PrintManager> printTemplateManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.printTemplateManagerProvider = printTemplateManagerProvider;
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    injectOrderCacheManager(instance, storeManagerProvider.get());
    injectSessionManager(instance, settingsManagerProvider.get());
    injectOrderPreferenceManager(instance, orderServiceProvider.get());
    injectOrderStatusManager(instance, orderManagerProvider.get());
    injectProductManager(instance, printTemplateManagerProvider.get());
  }

  public static void injectOrderCacheManager(OrderDetailPresenter orderDetailPresenter,
      CommonManager storeManager) {
    orderDetailPresenter.storeManager = storeManager;
  }

  public static void injectSessionManager(OrderDetailPresenter orderDetailPresenter,
      CorporationManager settingsManager) {
    orderDetailPresenter.settingsManager = settingsManager;
  }

  public static void injectOrderPreferenceManager(OrderDetailPresenter orderDetailPresenter,
      DeliveryManager orderService) {
    orderDetailPresenter.orderService = orderService;
  }

  public static void injectOrderStatusManager(OrderDetailPresenter orderDetailPresenter,
      OrderManager orderManager) {
    // Direct assignment with no null check, as in every setter of this class.
    orderDetailPresenter.orderManager = orderManager;
  }

  public static void injectProductManager(OrderDetailPresenter orderDetailPresenter,
      PrintManager printTemplateManager) {
    orderDetailPresenter.printTemplateManager = printTemplateManager;
  }
}
