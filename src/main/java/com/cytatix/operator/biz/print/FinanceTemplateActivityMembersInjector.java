package com.cytatix.operator.biz.print;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

/**
 * Static setter that writes the injected PrintManager into the activity's non-private field.
 */
@SuppressWarnings("all")
public final class FinanceTemplateActivityMembersInjector implements MembersInjector<FinanceTemplateActivity> {
    public static void injectPrintManager(FinanceTemplateActivity instance, PrintManager templateManager) {
        instance.templateManager = templateManager;
    }
}
