/*
 * Fills the income-flow fragment's injected fields from three providers. The corporation manager
 * and the presenter are resolved once per injectMembers call, while the pay-type provider itself
 * is stored, so the fragment can fetch PayType values later. Each static helper writes one field
 * and can be called on its own.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class IncomeFlowFragmentMembersInjector implements MembersInjector<IncomeFlowFragment> {
  private final Provider<CorporationManager> accountManagerProvider;

  private final Provider<IncomeFlowPresenter> presenterProvider;

  private final Provider<PayType> lePayTypeProvider;

  public IncomeFlowFragmentMembersInjector(Provider<CorporationManager> accountManagerProvider,
      Provider<IncomeFlowPresenter> presenterProvider, Provider<PayType> lePayTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.presenterProvider = presenterProvider;
    this.lePayTypeProvider = lePayTypeProvider;
  }

  @Override
  public void injectMembers(IncomeFlowFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The provider itself is passed, not a value, so each later get() is answered at that time.
    injectPayTypeProvider(instance, lePayTypeProvider);
  }

  public static void injectAccountManager(IncomeFlowFragment instance,
      CorporationManager accountManager) {
    // The CorporationManager is stored in the fragment's storeHelper field.
    instance.storeHelper = accountManager;
  }

  public static void injectPresenter(IncomeFlowFragment instance, IncomeFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  @Named("le_pay")
  public static void injectPayTypeProvider(IncomeFlowFragment instance,
      Provider<PayType> payTypeProvider) {
    instance.lePayTypeProvider = payTypeProvider;
  }
}
