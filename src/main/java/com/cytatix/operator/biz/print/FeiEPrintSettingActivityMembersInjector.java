package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setter that assigns the injected PrintManager to the activity's non-private field.
 */
@SuppressWarnings("all")
public final class FeiEPrintSettingActivityMembersInjector implements MembersInjector<FeiEPrintSettingActivity> {
    public static void injectPrintManager(FeiEPrintSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
