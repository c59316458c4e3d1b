package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Static setters write the package-visible fields directly, so those fields must stay non-private.
 */
public final class FinancePreviewTemplateActivity_MembersInjector
        implements MembersInjector<FinancePreviewTemplateActivity> {

    public static void injectTemplateManager(FinancePreviewTemplateActivity instance, FinanceManager templateManager) {
        instance.financeFlowManager = templateManager;
    }

    public static void injectPrintManager(
            FinancePreviewTemplateActivity instance, PrintManager2 printTemplateManager) {
        instance.printTemplateManager = printTemplateManager;
    }
}
