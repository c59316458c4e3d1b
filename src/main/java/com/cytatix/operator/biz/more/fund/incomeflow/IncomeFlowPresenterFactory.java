/*
 * Provides IncomeFlowPresenter instances; each get() builds a new one whose @Inject fields stay
 * unset until a members injector runs.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import javax.inject.Provider;

public final class IncomeFlowPresenterFactory implements Provider<IncomeFlowPresenter> {
  @Override
  public IncomeFlowPresenter get() {
    return newInstance();
  }

  public static IncomeFlowPresenter newInstance() {
    return new IncomeFlowPresenter();
  }
}
