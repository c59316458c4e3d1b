package com.cytatix.operator.biz.stock.product.supplier;

import dagger.MembersInjector;

public final class ProductSupplierActivity_MembersInjector implements MembersInjector<ProductSupplierActivity> {
  public ProductSupplierActivity_MembersInjector() {
  }

  /**
   * Writes a ProductSupplierPresenter2 straight into the presenter field, replacing any earlier
   * value.
   */
  public static void injectPresenter(ProductSupplierActivity instance,
      ProductSupplierPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
