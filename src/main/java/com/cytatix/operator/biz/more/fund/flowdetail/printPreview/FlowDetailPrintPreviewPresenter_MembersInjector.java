package com.cytatix.operator.biz.more.fund.flowdetail.printPreview;

import com.cytatix.operator.manager.FinanceManager;

import dagger.MembersInjector;

public final class FlowDetailPrintPreviewPresenter_MembersInjector implements MembersInjector<FlowDetailPrintPreviewPresenter> {

  /**
   * Assigns financeManager after construction, so it is still null while the constructor runs.
   */
  public static void injectManager(FlowDetailPrintPreviewPresenter instance,
      FinanceManager financeManager) {
    instance.financeManager = financeManager;
  }
}
