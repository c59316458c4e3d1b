/*
 * Sets the three manager fields of an OrderReceiptPresenter from their providers. injectMembers
 * fetches each value once per call, in the order order manager, corporation manager, common
 * manager. It passes each value to a static setter that assigns the field directly.
 * OrderReceiptPresenterFactory only calls the constructor, so this must run before any presenter
 * request uses a manager.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReceiptPresenterMembersInjector implements MembersInjector<OrderReceiptPresenter> {
  private final Provider<OrderManager> orderRequestManagerProvider;

  private final Provider<CorporationManager> shopConfigManagerProvider;

  private final Provider<CommonManager> customerPointManagerProvider;

  public OrderReceiptPresenterMembersInjector(Provider<OrderManager> orderRequestManagerProvider,
      Provider<CorporationManager> shopConfigManagerProvider,
      Provider<CommonManager> customerPointManagerProvider) {
    this.orderRequestManagerProvider = orderRequestManagerProvider;
    this.shopConfigManagerProvider = shopConfigManagerProvider;
    this.customerPointManagerProvider = customerPointManagerProvider;
  }

  /**
   * Calling this again overwrites all three fields with newly fetched provider values.
   */
  @Override
  public void injectMembers(OrderReceiptPresenter instance) {
    injectOrderRequestManager(instance, orderRequestManagerProvider.get());
    injectShopConfigManager(instance, shopConfigManagerProvider.get());
    injectCustomerPointManager(instance, customerPointManagerProvider.get());
  }

  public static void injectOrderRequestManager(OrderReceiptPresenter instance,
      OrderManager orderRequestManager) {
    instance.orderRequestManager = orderRequestManager;
  }

  public static void injectShopConfigManager(OrderReceiptPresenter instance,
      CorporationManager shopConfigManager) {
    instance.shopConfigManager = shopConfigManager;
  }

  public static void injectCustomerPointManager(OrderReceiptPresenter instance,
      CommonManager customerPointManager) {
    instance.customerPointManager = customerPointManager;
  }
}
