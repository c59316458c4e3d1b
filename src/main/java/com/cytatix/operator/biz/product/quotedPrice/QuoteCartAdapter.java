/*
 * Adapter for quote cart rows with a single item provider, QuoteCartItemBinder, which is given
 * this adapter.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import com.cytatix.operator.widget.BaseProviderMultiBindingAdapter;

public final class QuoteCartAdapter extends BaseProviderMultiBindingAdapter<QuoteCartItem> {
  public QuoteCartAdapter() {
    super(null, 1, null);
    addItemProvider(new QuoteCartItemBinder(this));
  }
}
