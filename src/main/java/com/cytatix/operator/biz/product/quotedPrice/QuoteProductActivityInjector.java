/*
 * Component entry point that Hilt_QuoteProductMultipleChoiceActivity.inject casts to before
 * injecting the activity.
 */
package com.cytatix.operator.biz.product.quotedPrice;

public interface QuoteProductActivityInjector {
  void injectActivity(QuoteProductMultipleChoiceActivity quoteProductMultipleChoiceActivity);
}
