package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Assigns the activity's fields directly, so corporationManager and printManager must stay
 * non-private. The parameter names do not match the fields they set.
 */
public final class LabelPrintSettingMembersInjector implements MembersInjector<LabelPrintSettingActivity> {

    public static void injectSettingsManager(LabelPrintSettingActivity instance, CorporationManager settingsManager) {
        instance.corporationManager = settingsManager;
    }

    public static void injectProductManager(LabelPrintSettingActivity instance, PrintManager2 productManager) {
        instance.printManager = productManager;
    }
}
