/*
 * Supplies presenters: get and newInstance each build a new ProductMultipleChoicePresenter whose
 * injected fields are still null.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import javax.inject.Provider;

public final class ProductMultipleChoicePresenterFactory implements Provider {
  @Override
  public ProductMultipleChoicePresenter get() {
    return newInstance();
  }

  public static ProductMultipleChoicePresenter newInstance() {
    return new ProductMultipleChoicePresenter();
  }
}
