/*
 * Builds FinanceFlowPresenter through its package-visible constructor; get() returns a new
 * presenter each call.
 */
package com.cytatix.operator.biz.customer.financeflow;

import javax.inject.Provider;

public final class FinanceFlowPresenterFactory implements Provider<FinanceFlowPresenter> {
  @Override
  public FinanceFlowPresenter get() {
    return create();
  }

  public static FinanceFlowPresenter create() {
    return new FinanceFlowPresenter();
  }
}
