/*
 * Assigns each of the five manager dependencies of ElectronicBillPresenter to its field, one
 * static method per field. The generic injectMembers is unsupported and throws. An instance built
 * by the presenter factory therefore has no managers until each static method has been called.
 */
package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

public final class ElectronicBillPresenterMembersInjector implements MembersInjector<ElectronicBillPresenter> {
  @Override
  public void injectMembers(ElectronicBillPresenter instance) {
    // Fields are set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Each method writes one field; for example, the DeliveryManager goes into printManager, which
   * loadElectronicBill uses for source type 5.
   */
  public static void injectPrintManager(ElectronicBillPresenter instance, DeliveryManager printManager) {
    instance.printManager = printManager;
  }

  public static void injectBillManager(ElectronicBillPresenter instance, OrderManager billManager) {
    instance.billManager = billManager;
  }

  public static void injectTemplateManager(ElectronicBillPresenter instance,
      PrintManager templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectOrderManager(ElectronicBillPresenter instance,
      StockManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectCloudBillManager(ElectronicBillPresenter instance,
      TransferManager cloudBillManager) {
    instance.cloudBillManager = cloudBillManager;
  }
}
