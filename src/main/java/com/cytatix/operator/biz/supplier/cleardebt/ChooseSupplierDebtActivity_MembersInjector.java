package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;

public final class ChooseSupplierDebtActivity_MembersInjector implements
    MembersInjector<ChooseSupplierDebtActivity> {
  /**
   * Assigns the presenter field on the activity during injection.
   */
  public static void injectPresenter(ChooseSupplierDebtActivity instance,
      ChooseSupplierDebtPresenter presenter) {
    instance.presenter = presenter;
  }
}
