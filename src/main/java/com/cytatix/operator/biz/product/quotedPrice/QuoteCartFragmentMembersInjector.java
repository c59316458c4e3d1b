/*
 * Assigns QuoteCartFragment's presenter field; injectMembers constructs a new QuoteCartPresenter
 * on every call.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import dagger.MembersInjector;

public final class QuoteCartFragmentMembersInjector implements MembersInjector<QuoteCartFragment> {
  @Override
  public void injectMembers(QuoteCartFragment instance) {
    injectPresenter(instance, new QuoteCartPresenter());
  }

  /**
   * Writes the field directly, which only works from this package.
   */
  public static void injectPresenter(QuoteCartFragment instance, QuoteCartPresenter presenter) {
    instance.quoteCartPresenter = presenter;
  }
}
