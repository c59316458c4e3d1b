package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's print manager, which it uses to push a paid order to remote printing.
 */
public final class PayQRCodeActivityMembersInjector implements MembersInjector<PayQRCodeActivity> {
    private final Provider<PrintManager> printManagerProvider;

    public PayQRCodeActivityMembersInjector(Provider<PrintManager> printManagerProvider) {
        this.printManagerProvider = printManagerProvider;
    }

    @Override
    public void injectMembers(PayQRCodeActivity instance) {
        injectPrintManager(instance, printManagerProvider.get());
    }

    public static void injectPrintManager(PayQRCodeActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
