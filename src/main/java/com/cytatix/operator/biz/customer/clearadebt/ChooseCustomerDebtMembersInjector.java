package com.cytatix.operator.biz.customer.clearadebt;

import dagger.MembersInjector;

/**
 * Writes the package-visible presenter field directly, bypassing any setter.
 */
public final class ChooseCustomerDebtMembersInjector implements MembersInjector<ChooseCustomerDebtActivity> {
  public static void injectPresenter(ChooseCustomerDebtActivity instance,
      ChooseCustomerDebtPresenter presenter) {
    instance.presenter = presenter;
  }
}
