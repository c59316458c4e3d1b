/*
 * Component entry point that Hilt_QuoteCartFragment.inject casts to before injecting the fragment.
 */
package com.cytatix.operator.biz.product.quotedPrice;

public interface QuoteCartFragmentInjector {
  void injectQuoteCartFragment(QuoteCartFragment quoteCartFragment);
}
