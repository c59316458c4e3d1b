/*
 * Sets the activity's labelPresenter field from a provider, either through injectMembers or
 * directly through the static injectPresenter.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatchPrintLabelActivityInjector implements MembersInjector<BatchPrintLabelActivity> {
    private final Provider<BatchPrintLabelPresenterImpl> presenterProvider;

    public BatchPrintLabelActivityInjector(Provider<BatchPrintLabelPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BatchPrintLabelActivity instance) {
        // Takes a presenter from the provider on each call.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BatchPrintLabelActivity instance,
        BatchPrintLabelPresenterImpl presenter) {
        // Writes the field directly, so labelPresenter must not be private.
        instance.labelPresenter = presenter;
    }
}
