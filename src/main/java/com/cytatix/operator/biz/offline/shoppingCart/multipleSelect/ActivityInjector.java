package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

/**
 * Injects dependencies into {@link OfflineShoppingCartMultipleSelectActivity}.
 */
public interface ActivityInjector {
    /**
     * Implemented by the object generatedComponent() returns; called once per activity.
     */
    void injectActivity(OfflineShoppingCartMultipleSelectActivity activity);
}
