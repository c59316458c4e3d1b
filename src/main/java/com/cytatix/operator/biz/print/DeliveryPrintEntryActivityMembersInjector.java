package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setter that writes the injected PrintManager into the activity's non-private field.
 */
@SuppressWarnings("all")
public final class DeliveryPrintEntryActivityMembersInjector implements MembersInjector<DeliveryPrintEntryActivity> {
    public static void injectPrintManager(DeliveryPrintEntryActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
