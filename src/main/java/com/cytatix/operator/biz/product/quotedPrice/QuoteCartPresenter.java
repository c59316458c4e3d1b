/*
 * Presenter for the quote cart adding nothing to BasePresenter; its @Inject constructor lets
 * Dagger create it.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public final class QuoteCartPresenter extends BasePresenter<BaseView> {
  @Inject
  public QuoteCartPresenter() {
  }
}
