package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Each setter writes one injected activity field directly. The pay type is the instance bound
 * under the name "le_pay", and the cloud-print field receives a SessionManager.
 */
public final class ClearCustomerDebtMembersInjector implements MembersInjector<ClearCustomerDebtActivity> {
  public static void injectPresenter(ClearCustomerDebtActivity instance,
      ClearCustomerDebtPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectManager(ClearCustomerDebtActivity instance, PrintManager manager) {
    instance.printerManager = manager;
  }

  @Named("le_pay")
  public static void injectPayType(ClearCustomerDebtActivity instance, PayType lePayType) {
    instance.lePayType = lePayType;
  }

  public static void injectCloudPrintManager(ClearCustomerDebtActivity instance, SessionManager manager) {
    instance.cloudPrintManager = manager;
  }
}
