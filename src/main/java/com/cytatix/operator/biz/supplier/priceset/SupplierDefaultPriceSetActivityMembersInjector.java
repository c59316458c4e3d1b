/*
 * Sets the two injected fields of a SupplierDefaultPriceSetActivity from providers. On every call,
 * injectMembers asks each provider for a value and assigns the presenter first, then the
 * CorporationManager. The static helpers write package-private fields of the activity, so they can
 * only compile from this package.
 */
package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierDefaultPriceSetActivityMembersInjector implements MembersInjector<SupplierDefaultPriceSetActivity> {
    private final Provider<SupplierDefaultPriceSetPresenter> presenterProvider;

    private final Provider<CorporationManager> settingManagerProvider;

    public SupplierDefaultPriceSetActivityMembersInjector(Provider<SupplierDefaultPriceSetPresenter> presenterProvider,
                                                          Provider<CorporationManager> settingManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.settingManagerProvider = settingManagerProvider;
    }

    @Override
    public void injectMembers(SupplierDefaultPriceSetActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectSettingManager(instance, settingManagerProvider.get());
    }

    public static void injectPresenter(SupplierDefaultPriceSetActivity instance, SupplierDefaultPriceSetPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSettingManager(SupplierDefaultPriceSetActivity instance, CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }
}
