package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

/**
 * Cast target for the component returned by generatedComponent() in injectFragment.
 */
public interface StockCommonFragmentInjector {
  void inject(StockCommonFragment stockCommonFragment);
}
