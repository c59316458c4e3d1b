/*
 * Provider that builds a new ChooseCustomerDebtPresenter on every get call.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import javax.inject.Provider;

public final class ChooseCustomerDebtPresenterFactory implements Provider {
  public static ChooseCustomerDebtPresenter newInstance() {
    return new ChooseCustomerDebtPresenter();
  }

  @Override
  public ChooseCustomerDebtPresenter get() {
    return newInstance();
  }
}
