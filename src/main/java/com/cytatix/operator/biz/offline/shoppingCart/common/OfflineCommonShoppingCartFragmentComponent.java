/*
 * Component contract through which HiltBaseFragment injects the fragment's fields.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

public interface OfflineCommonShoppingCartFragmentComponent {

    void inject(OfflineCommonShoppingCartFragment offlineCommonShoppingCartFragment);

}
