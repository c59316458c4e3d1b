/*
 * Injector that fills four package-visible fields of ClearCustomerDebtActivity from its providers.
 * It calls get once on each provider per injectMembers, in this order: presenter, print manager,
 * pay type, then session manager. The static inject methods can also be called one at a time for a
 * single field.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;
import javax.inject.Provider;

import javax.inject.Named;

public final class ClearCustomerDebtMembersInjector implements MembersInjector<ClearCustomerDebtActivity> {
  private final Provider<ClearCustomerDebtPresenter> presenterProvider;
  private final Provider<PrintManager> managerProvider;
  /**
   * Supplies the pay type that injectPayType marks with the "le_pay" qualifier.
   */
  private final Provider<PayType> lePayTypeProvider;
  private final Provider<SessionManager> _managerProvider;

  public ClearCustomerDebtMembersInjector(Provider<ClearCustomerDebtPresenter> presenterProvider, Provider<PrintManager> managerProvider, Provider<PayType> lePayTypeProvider, Provider<SessionManager> _managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
    this.lePayTypeProvider = lePayTypeProvider;
    this._managerProvider = _managerProvider;
  }

  @Override
  public void injectMembers(ClearCustomerDebtActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, managerProvider.get());
    injectPayType(instance, lePayTypeProvider.get());
    // The SessionManager value goes into the activity field named cloudPrintManager.
    injectCloudPrintManager(instance, _managerProvider.get());
  }

  public static void injectPresenter(ClearCustomerDebtActivity instance,
      ClearCustomerDebtPresenter presenter) {
    instance.clearCustomerDebtPresenter = presenter;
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
