package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

/**
 * The name the activity and fragment components use for the stock common cart fragment's injector; the inject method is
 * {@link StockCommonFragmentInjector}'s.
 */
public interface StockCommonShoppingCartInjector extends StockCommonFragmentInjector {
}
