/*
 * Fills QRCodeActivity's two injected fields from providers. injectMembers asks each provider once
 * per call, registry first and then presenter. It hands the values to static setters that assign
 * the package-visible fields directly.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivityMembersInjector implements MembersInjector<QRCodeActivity> {

    private final Provider<ManagerRegistry> managerRegistryProvider;
    private final Provider<QrCodeScanPresenter> presenterProvider;

    public QRCodeActivityMembersInjector(Provider<ManagerRegistry> managerRegistryProvider,
                                         Provider<QrCodeScanPresenter> presenterProvider) {
        this.managerRegistryProvider = managerRegistryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QRCodeActivity activity) {
        injectManagerRegistry(activity, managerRegistryProvider.get());
        injectPresenter(activity, presenterProvider.get());
    }

    public static void injectManagerRegistry(QRCodeActivity activity, ManagerRegistry sessionManager) {
        activity.sessionManager = sessionManager;
    }

    /**
     * This field is the one QRCodeActivity.createPresenter returns, so it has to be set before
     * that call.
     */
    public static void injectPresenter(QRCodeActivity activity, QrCodeScanPresenter presenter) {
        activity.injectedPresenter = presenter;
    }
}
