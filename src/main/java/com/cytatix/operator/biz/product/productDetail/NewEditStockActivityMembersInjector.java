/*
 * Fills the productPermission field of a NewEditStockActivity with a StockFlagChecker, asking the
 * provider again on every injectMembers call.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEditStockActivityMembersInjector implements MembersInjector<NewEditStockActivity> {
    private final Provider<StockFlagChecker> productPermissionProvider;

    public NewEditStockActivityMembersInjector(Provider<StockFlagChecker> productPermissionProvider) {
        this.productPermissionProvider = productPermissionProvider;
    }

    @Override
    public void injectMembers(final NewEditStockActivity instance) {
        injectUtils(instance, productPermissionProvider.get());
    }

    /**
     * Static, so a caller already holding a checker can assign it directly; it writes the field
     * itself, which therefore cannot be private.
     */
    public static void injectUtils(final NewEditStockActivity instance,
                                   final StockFlagChecker productPermission) {
        instance.productPermission = productPermission;
    }
}
