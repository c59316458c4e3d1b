/*
 * Fills the fields of an OrderReceiptActivity from five providers. The presenter, corporation,
 * session and print manager values are fetched once per injectMembers call. The PayType provider
 * itself is stored, so the activity can ask it for values later. Each static setter assigns one
 * field and can be called without an injector instance.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class OrderReceiptActivityMembersInjector implements MembersInjector<OrderReceiptActivity> {
  private final Provider<OrderReceiptPresenter> receiptPresenterProvider;

  private final Provider<CorporationManager> configManagerProvider;

  private final Provider<SessionManager> permissionManagerProvider;

  private final Provider<PrintManager> printerManagerProvider;

  private final Provider<PayType> payTypeProvider;

  public OrderReceiptActivityMembersInjector(Provider<OrderReceiptPresenter> receiptPresenterProvider,
      Provider<CorporationManager> configManagerProvider,
      Provider<SessionManager> permissionManagerProvider,
      Provider<PrintManager> printerManagerProvider, Provider<PayType> payTypeProvider) {
    this.receiptPresenterProvider = receiptPresenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.printerManagerProvider = printerManagerProvider;
    this.payTypeProvider = payTypeProvider;
  }

  @Override
  public void injectMembers(OrderReceiptActivity instance) {
    // The four direct values are resolved in this order, and each get() happens again on every
    // injectMembers call.
    injectPresenter(instance, receiptPresenterProvider.get());
    injectShopConfigManager(instance, configManagerProvider.get());
    injectOrderSettingManager(instance, permissionManagerProvider.get());
    injectOrderFinanceManager(instance, printerManagerProvider.get());
    // Passes the provider, not a value from it, so no PayType is obtained here.
    injectLePayProvider(instance, payTypeProvider);
  }

  public static void injectPresenter(OrderReceiptActivity instance, OrderReceiptPresenter presenter) {
    instance.receiptPresenter = presenter;
  }

  /**
   * Setter and parameter names differ from the fields they write. Each setter sets exactly the
   * field in its body; for example, injectOrderFinanceManager sets printerManager.
   */
  public static void injectShopConfigManager(OrderReceiptActivity instance,
      CorporationManager shopConfigManager) {
    instance.configManager = shopConfigManager;
  }

  public static void injectOrderSettingManager(OrderReceiptActivity instance,
      SessionManager orderSettingManager) {
    instance.permissionManager = orderSettingManager;
  }

  public static void injectOrderFinanceManager(OrderReceiptActivity instance,
      PrintManager orderFinanceManager) {
    instance.printerManager = orderFinanceManager;
  }

  /**
   * Carries the le_pay qualifier of the PayType binding whose provider gets stored.
   */
  @Named("le_pay")
  public static void injectLePayProvider(OrderReceiptActivity instance,
      Provider<PayType> lePayProvider) {
    instance.payTypeProvider = lePayProvider;
  }
}
