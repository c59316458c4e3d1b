package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

/**
 * Writes the package-visible presenter field directly, so that field cannot be private.
 */
public final class BatchPrintLabelActivityInjector implements MembersInjector<BatchPrintLabelActivity> {
    public static void injectPresenter(BatchPrintLabelActivity instance,
        BatchPrintLabelPresenterImpl presenter) {
        instance.batchPrintLabelPresenter = presenter;
    }
}
