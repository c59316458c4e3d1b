/*
 * Sets the fragment's batchPrintLabelPresenter field from a provider, either through injectMembers
 * or directly through the static injectPresenter.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatchPrintLabelFragmentInjector implements MembersInjector<BatchPrintLabelFragment> {
    private final Provider<BatchPrintLabelPresenterImpl> presenterProvider;

    public BatchPrintLabelFragmentInjector(Provider<BatchPrintLabelPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BatchPrintLabelFragment instance) {
        // Takes a presenter from the provider on each call.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BatchPrintLabelFragment instance,
        BatchPrintLabelPresenterImpl presenter) {
        // Writes the field directly, so batchPrintLabelPresenter must not be private.
        instance.batchPrintLabelPresenter = presenter;
    }
}
