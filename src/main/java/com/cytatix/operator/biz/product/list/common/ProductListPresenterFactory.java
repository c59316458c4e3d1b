/*
 * Supplies ProductListPresenter instances by a plain constructor call, so each get returns a new
 * presenter with no member injection done here.
 */
package com.cytatix.operator.biz.product.list.common;

import javax.inject.Provider;

public final class ProductListPresenterFactory implements Provider<ProductListPresenter> {
  @Override
  public ProductListPresenter get() {
    return newInstance();
  }

  public static ProductListPresenter newInstance() {
    return new ProductListPresenter();
  }
}
