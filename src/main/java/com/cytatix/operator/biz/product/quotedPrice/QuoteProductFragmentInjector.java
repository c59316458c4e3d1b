/*
 * Component entry point that Hilt_QuoteProductMultipleChoiceFragment.inject casts to before
 * injecting the fragment.
 */
package com.cytatix.operator.biz.product.quotedPrice;

public interface QuoteProductFragmentInjector {
  void injectFragment(QuoteProductMultipleChoiceFragment quoteProductMultipleChoiceFragment);
}
