package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;

/**
 * Static setters that assign injected managers straight to the activity's fields, so those fields
 * cannot be private. Each setter only assigns and does no null check.
 */
@SuppressWarnings("all")
public final class PrintSettingActivityMembersInjector implements MembersInjector<PrintSettingActivity> {
    public static void injectPrintConfig(PrintSettingActivity instance, CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPrintManager(PrintSettingActivity instance, PrintManager printManager) {
        instance.printManager = printManager;
    }

    public static void injectPrintTemplateManager(PrintSettingActivity instance, SessionManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectPrintDeviceManager(PrintSettingActivity instance, AppConfig accessController) {
        instance.accessController = accessController;
    }
}
