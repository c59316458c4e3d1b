package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

/**
 * Setters write package-visible activity fields. Renaming or hiding those fields breaks injection.
 */
public final class DeliverPrintSettingActivity_MembersInjector implements MembersInjector<DeliverPrintSettingActivity> {


    public static void injectPresenter(DeliverPrintSettingActivity instance, DeliverPrintSettingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectManager(DeliverPrintSettingActivity instance, PrintManager2 manager2) {
        instance.printManager = manager2;
    }


}
