package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

public final class ProductFlagPresenterMembersInjector implements MembersInjector<ProductFlagPresenterImpl> {
    /**
     * Writes the package-visible field directly. checkFlag fails if this has not run.
     */
    public static void injectDataManager(ProductFlagPresenterImpl instance, SessionManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
