package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

/**
 * Writes the package-visible presenter field directly, so that field cannot be private.
 */
public final class BatchPrintLabelFragmentInjector implements MembersInjector<BatchPrintLabelFragment> {
    public static void injectPresenter(BatchPrintLabelFragment instance,
        BatchPrintLabelPresenterImpl presenter) {
        instance.batchPrintLabelPresenter = presenter;
    }
}
