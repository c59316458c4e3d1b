package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected managers into the activity's fields, so those fields need
 * package or wider access.
 */
@SuppressWarnings("all")
public final class ElectronicBillingTemplateSettingActivityMembersInjector implements MembersInjector<ElectronicBillingTemplateSettingActivity> {
    public static void injectPrintConfig(ElectronicBillingTemplateSettingActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPrintManager(ElectronicBillingTemplateSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }
}
