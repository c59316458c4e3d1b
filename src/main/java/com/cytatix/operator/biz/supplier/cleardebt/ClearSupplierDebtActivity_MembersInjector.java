package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;

public final class ClearSupplierDebtActivity_MembersInjector implements MembersInjector<ClearSupplierDebtActivity> {
  /**
   * Assigns the presenter field on the activity during injection.
   */
  public static void injectPresenter(ClearSupplierDebtActivity instance,
      ClearSupplierDebtPresenter presenter) {
    instance.presenter = presenter;
  }
}
