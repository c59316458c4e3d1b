/*
 * Callback that takes two values at once, here a warehouse and a list size.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

public interface ValueCallback2<T, K> {

    void accept(T t, K k);
}
