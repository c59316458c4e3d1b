package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

/**
 * Injects dependencies into {@link OfflineShoppingCartMultipleSelectFragment}.
 */
public interface FragmentInjector {
    /**
     * Implemented by the object generatedComponent() returns; called once per fragment.
     */
    void injectFragment(OfflineShoppingCartMultipleSelectFragment fragment);
}
