/*
 * Sets the presenter's FinanceManager and CorporationManager fields from two providers, each
 * resolved once per injectMembers call. Each static helper assigns one package-visible field and
 * can be used separately.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFlowPresenterMembersInjector implements MembersInjector<IncomeFlowPresenter> {
  private final Provider<FinanceManager> financeManagerProvider;

  private final Provider<CorporationManager> commonManagerProvider;

  public IncomeFlowPresenterMembersInjector(Provider<FinanceManager> financeManagerProvider,
      Provider<CorporationManager> commonManagerProvider) {
    this.financeManagerProvider = financeManagerProvider;
    this.commonManagerProvider = commonManagerProvider;
  }

  @Override
  public void injectMembers(IncomeFlowPresenter instance) {
    injectFinanceManager(instance, financeManagerProvider.get());
    injectCommonManager(instance, commonManagerProvider.get());
  }

  public static void injectFinanceManager(IncomeFlowPresenter instance,
      FinanceManager financeManager) {
    instance.financeManager = financeManager;
  }

  public static void injectCommonManager(IncomeFlowPresenter instance,
      CorporationManager commonManager) {
    // The CorporationManager is stored in the field named commonManager.
    instance.commonManager = commonManager;
  }
}
