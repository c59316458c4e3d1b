/*
 * Supplies ProductMultipleSharePresenter instances for injection; get() and the static create()
 * both build a new presenter on every call, with no arguments.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import javax.inject.Provider;

public final class MultipleSelectShareFactory implements Provider<ProductMultipleSharePresenter>{
  @Override
  public ProductMultipleSharePresenter get() {
    return create();
  }

  public static ProductMultipleSharePresenter create() {
    return new ProductMultipleSharePresenter();
  }
}
