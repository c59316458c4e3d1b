package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Each setter overwrites one activity field, so those fields must be visible within this package.
 */
public final class AutoPrintTemplateActivity_MembersInjector implements MembersInjector<AutoPrintTemplateActivity> {


    public static void injectPresenter(AutoPrintTemplateActivity instance, AutoPrintTemplatePresenter presenter) {
        instance.autoPrintTemplatePresenter = presenter;
    }

    public static void injectManager(AutoPrintTemplateActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }


}
