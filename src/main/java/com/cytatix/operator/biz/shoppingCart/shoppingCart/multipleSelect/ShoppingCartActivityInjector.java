/*
 * Hilt component contract that HiltBaseBindingActivity uses to inject the multi-select activity.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

public interface ShoppingCartActivityInjector {
    void inject(ShoppingCartMultipleSelectActivity shoppingCartMultipleSelectActivity);
}
