/*
 * Builds a new presenter on every get() through newInstance, which calls the package-private
 * constructor.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import javax.inject.Provider;

public final class ChooseSupplierDebtPresenter_Factory implements Provider<ChooseSupplierDebtPresenter> {
  @Override
  public ChooseSupplierDebtPresenter get() {
    return newInstance();
  }

  public static ChooseSupplierDebtPresenter newInstance() {
    return new ChooseSupplierDebtPresenter();
  }
}
