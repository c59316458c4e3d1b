/*
 * Hilt component contract that HiltBaseMvpBindingFragment uses to inject the multi-select
 * fragment.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

public interface ShoppingCartFragmentInjector {

    void inject(ShoppingCartMultipleSelectFragment shoppingCartMultipleSelectFragment);

}
