/*
 * Creates SupplierListPresenter through its no-argument constructor, either as a Provider or
 * directly through newInstance.
 */
package com.cytatix.operator.biz.supplier;

import javax.inject.Provider;

public final class SupplierListPresenterFactory implements Provider {
  @Override
  public SupplierListPresenter get() {
    return newInstance();
  }

  public static SupplierListPresenter newInstance() {
    return new SupplierListPresenter();
  }
}
