package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class ProductListActivityMembersInjector implements MembersInjector<ProductListActivity> {
    /**
     * The parameter is named sessionManager but fills settingManager with a CorporationManager.
     */
    public static void injectSessionManager(ProductListActivity instance, CorporationManager sessionManager) {
        instance.settingManager = sessionManager;
    }

    public static void injectPresenter(ProductListActivity instance, ProductFlagPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
