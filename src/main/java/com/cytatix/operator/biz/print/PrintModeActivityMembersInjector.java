package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setter that assigns the injected PrintManager to the activity's non-private field.
 */
@SuppressWarnings("all")
public final class PrintModeActivityMembersInjector implements MembersInjector<PrintModeActivity> {
    public static void injectPrintManager(PrintModeActivity instance, PrintManager printerManager) {
        instance.printerManager = printerManager;
    }
}
