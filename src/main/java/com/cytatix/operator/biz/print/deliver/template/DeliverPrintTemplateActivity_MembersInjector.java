package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Each setter assigns one package-visible activity field, with no copy or check.
 */
public final class DeliverPrintTemplateActivity_MembersInjector implements MembersInjector<DeliverPrintTemplateActivity> {


    public static void injectPresenter(DeliverPrintTemplateActivity instance, DeliverPrintTemplatePresenter presenter) {
        instance.deliverPrintTemplatePresenter = presenter;
    }

    public static void injectManager(DeliverPrintTemplateActivity instance, PrintManager2 manager) {
        instance.printManager = manager;
    }


}
