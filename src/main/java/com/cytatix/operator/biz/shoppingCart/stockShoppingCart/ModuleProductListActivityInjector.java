package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

/**
 * inject casts the object returned by q4 to this type.
 */
public interface ModuleProductListActivityInjector {
  void injectActivity(ModuleProductListActivity moduleProductListActivity);
}
