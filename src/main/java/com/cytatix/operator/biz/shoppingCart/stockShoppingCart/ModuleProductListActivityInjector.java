package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

/**
 * inject casts the object returned by generatedComponent() to this type.
 */
public interface ModuleProductListActivityInjector {
  void injectActivity(ModuleProductListActivity moduleProductListActivity);
}
