/*
 * Declares how a CommonShoppingCartFragment gets its dependencies injected.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

public interface CommonShoppingCartInjector {
    void injectInto(CommonShoppingCartFragment fragment);
}
