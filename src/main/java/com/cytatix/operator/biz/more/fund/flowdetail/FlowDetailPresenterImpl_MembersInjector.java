/*
 * Dagger members injector for FlowDetailPresenterImpl. On each injectMembers call it takes a
 * CorporationManager and a FinanceManager from its providers and writes them into the presenter's
 * payTypeManager and financeApi fields.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlowDetailPresenterImpl_MembersInjector implements MembersInjector<FlowDetailPresenterImpl> {
  private final Provider<CorporationManager> payTypeManagerProvider;
  private final Provider<FinanceManager> financeApiProvider;

  public FlowDetailPresenterImpl_MembersInjector(Provider<CorporationManager> payTypeManagerProvider, Provider<FinanceManager> financeApiProvider) {
    this.payTypeManagerProvider = payTypeManagerProvider;
    this.financeApiProvider = financeApiProvider;
  }

  @Override
  public void injectMembers(FlowDetailPresenterImpl instance) {
    // Both fields must be set before any presenter action runs, because every action calls one of
    // these managers.
    injectPayTypeManager(instance, payTypeManagerProvider.get());
    injectFinanceApi(instance, financeApiProvider.get());
  }

  public static void injectPayTypeManager(FlowDetailPresenterImpl instance,
      CorporationManager payTypeManager) {
    instance.payTypeManager = payTypeManager;
  }

  public static void injectFinanceApi(FlowDetailPresenterImpl instance,
      FinanceManager financeApi) {
    instance.financeApi = financeApi;
  }
}
