/*
 * Provider whose get builds a new presenter on every call through newPresenter; no fields are
 * injected there.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import javax.inject.Provider;

public final class QuoteProductMultipleChoicePresenter_Factory implements Provider {
  @Override
  public QuoteProductMultipleChoicePresenter get() {
    return newPresenter();
  }

  public static QuoteProductMultipleChoicePresenter newPresenter() {
    return new QuoteProductMultipleChoicePresenter();
  }
}
