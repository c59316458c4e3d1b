package com.cytatix.operator.biz.supplier.cleardebt;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() through newInstance, which calls the package-private
 * constructor.
 */
public final class ClearSupplierDebtPresenter_Factory implements Provider<ClearSupplierDebtPresenter> {
  @Override
  public ClearSupplierDebtPresenter get() {
    return newInstance();
  }

  public static ClearSupplierDebtPresenter newInstance() {
    return new ClearSupplierDebtPresenter();
  }
}
