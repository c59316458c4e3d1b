/*
 * Fills a ProductRecordFragment's presenter field: injectMembers supplies a new
 * ProductRecordPresenter, while injectPresenter writes whatever presenter it is given.
 */
package com.cytatix.operator.biz.customer.productrecord;

import dagger.MembersInjector;

public final class ProductRecordFragmentMembersInjector implements MembersInjector<ProductRecordFragment> {
  @Override
  public void injectMembers(ProductRecordFragment instance) {
    injectPresenter(instance, new ProductRecordPresenter());
  }

  public static void injectPresenter(ProductRecordFragment instance, ProductRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
