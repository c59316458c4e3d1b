package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setters that assign injected managers to the activity's fields as given, with no null
 * check.
 */
@SuppressWarnings("all")
public final class PaperSizeActivityMembersInjector implements MembersInjector<PaperSizeActivity> {
    public static void injectPrintConfig(PaperSizeActivity instance, CorporationManager versionManager) {
        instance.versionManager = versionManager;
    }

    public static void injectPrintManager(PaperSizeActivity instance, PrintManager printSettings) {
        instance.printSettings = printSettings;
    }
}
