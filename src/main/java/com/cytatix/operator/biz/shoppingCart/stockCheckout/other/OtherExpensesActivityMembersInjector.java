package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import dagger.MembersInjector;

public final class OtherExpensesActivityMembersInjector implements MembersInjector<OtherExpensesActivity> {
  /**
   * Assigns the field directly, so otherExpensesPresenter must be visible within this package.
   */
  public static void injectHelper(OtherExpensesActivity instance,
      OtherExpensesPresenter2 presenter) {
    instance.otherExpensesPresenter = presenter;
  }
}
