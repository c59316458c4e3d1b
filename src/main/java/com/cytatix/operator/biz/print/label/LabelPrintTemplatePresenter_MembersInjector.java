/*
 * Dagger MembersInjector that sets the two package-visible fields of LabelPrintTemplatePresenter,
 * first the registry and then the session manager. Each value is taken from its Provider once per
 * injectMembers call. The static setters let either field be assigned on its own with an existing
 * instance.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LabelPrintTemplatePresenter_MembersInjector implements MembersInjector<LabelPrintTemplatePresenter> {
    private final Provider<ManagerRegistry> dataManagerProvider;
    private final Provider<SessionManager> printSettingManagerProvider;

    public LabelPrintTemplatePresenter_MembersInjector(Provider<ManagerRegistry> dataManagerProvider,
                                                       Provider<SessionManager> printSettingManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.printSettingManagerProvider = printSettingManagerProvider;
    }

    @Override
    public void injectMembers(LabelPrintTemplatePresenter instance) {
        injectDataManager(instance, dataManagerProvider.get());
        injectPrintSettingManager(instance, printSettingManagerProvider.get());
    }

    /**
     * Assigns the field that loadTemplates and the template accessors read through getCashManager.
     */
    public static void injectDataManager(LabelPrintTemplatePresenter instance,
                                         ManagerRegistry dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectPrintSettingManager(LabelPrintTemplatePresenter instance,
                                                 SessionManager printSettingManager) {
        instance.printSettingManager = printSettingManager;
    }

}
