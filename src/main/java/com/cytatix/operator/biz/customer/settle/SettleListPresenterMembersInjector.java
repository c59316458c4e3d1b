/*
 * Fills the two manager fields of a settle list presenter. injectMembers takes the corporation
 * manager and then the finance manager from the providers stored at construction. It assigns each
 * through its own static method. Both fields must be set before loadStaffs or loadRecords, which
 * dereference them.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleListPresenterMembersInjector implements MembersInjector<SettleListPresenter> {
  private final Provider<CorporationManager> staffManagerProvider;

  private final Provider<FinanceManager> settleManagerProvider;

  public SettleListPresenterMembersInjector(Provider<CorporationManager> staffManagerProvider,
      Provider<FinanceManager> settleManagerProvider) {
    this.staffManagerProvider = staffManagerProvider;
    this.settleManagerProvider = settleManagerProvider;
  }

  @Override
  public void injectMembers(SettleListPresenter instance) {
    // Each provider is asked once per injection, so the presenter keeps whatever instance the
    // provider returns at that moment.
    injectStaffManager(instance, staffManagerProvider.get());
    injectSettleManager(instance, settleManagerProvider.get());
  }

  public static void injectStaffManager(SettleListPresenter instance, CorporationManager staffManager) {
    instance.staffManager = staffManager;
  }

  public static void injectSettleManager(SettleListPresenter instance,
      FinanceManager settleManager) {
    instance.settleManager = settleManager;
  }
}
