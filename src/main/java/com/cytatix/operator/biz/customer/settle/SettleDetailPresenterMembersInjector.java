/*
 * Fills the finance manager field of a settle detail presenter. injectMembers takes one manager
 * from the provider held since construction and passes it to the static injectSettleManager, which
 * assigns it directly. Both load methods of the presenter dereference this field, so it must be
 * set before they run.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleDetailPresenterMembersInjector implements MembersInjector<SettleDetailPresenter> {
  private final Provider<FinanceManager> settleManagerProvider;

  public SettleDetailPresenterMembersInjector(Provider<FinanceManager> settleManagerProvider) {
    this.settleManagerProvider = settleManagerProvider;
  }

  @Override
  public void injectMembers(SettleDetailPresenter instance) {
    injectSettleManager(instance, settleManagerProvider.get());
  }

  public static void injectSettleManager(SettleDetailPresenter instance,
      FinanceManager settleManager) {
    instance.settleManager = settleManager;
  }
}
