/*
 * Dagger MembersInjector for LabelTemplateSettingActivity. It sets three package-visible fields in
 * a fixed order: the presenter, then the print manager, then the corporation manager. Each value
 * comes from its own Provider, read once per injectMembers call. The static setters allow a single
 * field to be assigned directly.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LabelTemplateSettingActivity_MembersInjector implements MembersInjector<LabelTemplateSettingActivity> {
    private final Provider<CorporationManager> corporationManagerProvider;
    private final Provider<LabelTemplateSettingPresenter> presenterProvider;
    private final Provider<PrintManager> printManagerProvider;

    public LabelTemplateSettingActivity_MembersInjector(Provider<CorporationManager> corporationManagerProvider,
                                                        Provider<LabelTemplateSettingPresenter> presenterProvider,
                                                        Provider<PrintManager> printManagerProvider) {
        this.corporationManagerProvider = corporationManagerProvider;
        this.presenterProvider = presenterProvider;
        this.printManagerProvider = printManagerProvider;
    }

    @Override
    public void injectMembers(LabelTemplateSettingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPrintSettingManager(instance, printManagerProvider.get());
        injectWarehouseManager(instance, corporationManagerProvider.get());
    }

    /**
     * Writes the printManager field, whatever the method name suggests.
     */
    public static void injectPrintSettingManager(LabelTemplateSettingActivity instance,
                                                 PrintManager printManager) {
        instance.printManager = printManager;
    }

    /**
     * Writes the corporationManager field.
     */
    public static void injectWarehouseManager(LabelTemplateSettingActivity instance,
                                              CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    /**
     * Writes labelTemplateSettingPresenter, which differs from the presenter field name used by
     * the other injectors.
     */
    public static void injectPresenter(LabelTemplateSettingActivity instance, LabelTemplateSettingPresenter presenter) {
        instance.labelTemplateSettingPresenter = presenter;
    }
}
