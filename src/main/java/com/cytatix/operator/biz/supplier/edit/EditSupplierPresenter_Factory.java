/*
 * Provider that builds a new EditSupplierPresenter on every get call, with no caching.
 */
package com.cytatix.operator.biz.supplier.edit;

import javax.inject.Provider;

public final class EditSupplierPresenter_Factory implements Provider {
  public static EditSupplierPresenter newInstance() {
    return new EditSupplierPresenter();
  }

  @Override
  public EditSupplierPresenter get() {
    return newInstance();
  }
}
