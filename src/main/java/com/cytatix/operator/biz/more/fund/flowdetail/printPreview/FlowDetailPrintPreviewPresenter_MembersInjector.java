/*
 * Sets the presenter's financeManager field from a provider. injectMembers reads the provider once
 * and passes the result to the static setter, which can also be used alone.
 */
package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlowDetailPrintPreviewPresenter_MembersInjector implements MembersInjector<FlowDetailPrintPreviewPresenter> {
  private final Provider<FinanceManager> financeManagerProvider;

  public FlowDetailPrintPreviewPresenter_MembersInjector(Provider<FinanceManager> financeManagerProvider) {
    this.financeManagerProvider = financeManagerProvider;
  }

  @Override
  public void injectMembers(FlowDetailPrintPreviewPresenter instance) {
    injectFinancePrintManager(instance, financeManagerProvider.get());
  }


  /**
   * The field is assigned directly, so it must stay non-private and non-final.
   */
  public static void injectFinancePrintManager(FlowDetailPrintPreviewPresenter instance,
      FinanceManager financeManager) {
    instance.financeManager = financeManager;
  }
}
