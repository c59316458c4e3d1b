/*
 * Dagger MembersInjector that fills the presenter field of LabelPrintTemplateListActivity, asking
 * its Provider for a value on each injectMembers call.
 */
package com.cytatix.operator.biz.print.label;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LabelPrintTemplateListActivity_MembersInjector implements MembersInjector<LabelPrintTemplateListActivity> {
    private final Provider<LabelPrintTemplatePresenter> presenterProvider;

    public LabelPrintTemplateListActivity_MembersInjector(Provider<LabelPrintTemplatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LabelPrintTemplateListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The static form sets the field directly from a presenter the caller already holds.
     */
    public static void injectPresenter(LabelPrintTemplateListActivity instance,
                                       LabelPrintTemplatePresenter presenter) {
        instance.presenter = presenter;
    }
}
