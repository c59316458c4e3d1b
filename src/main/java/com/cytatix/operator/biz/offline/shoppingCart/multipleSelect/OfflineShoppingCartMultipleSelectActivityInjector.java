package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

/**
 * The name the activity and fragment components use for the offline cart multiple-select screen's injector; the inject method is
 * {@link ActivityInjector}'s.
 */
public interface OfflineShoppingCartMultipleSelectActivityInjector extends ActivityInjector {
}
