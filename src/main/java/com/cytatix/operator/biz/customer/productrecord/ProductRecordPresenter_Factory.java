/*
 * Provides ProductRecordPresenter instances; get and newInstance each construct a new presenter
 * with no arguments.
 */
package com.cytatix.operator.biz.customer.productrecord;

import javax.inject.Provider;

public final class ProductRecordPresenter_Factory implements Provider {
  @Override
  public ProductRecordPresenter get() {
    return newInstance();
  }

  public static ProductRecordPresenter newInstance() {
    return new ProductRecordPresenter();
  }
}
