/*
 * Builds a new BatchPrintLabelPresenterImpl on each get with no managers set; the fields are
 * filled separately, as BatchPrintLabelPresenterInjector does.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import javax.inject.Provider;

public final class BatchPrintLabelPresenterFactory implements Provider<BatchPrintLabelPresenterImpl> {
    @Override
    public BatchPrintLabelPresenterImpl get() {
        return create();
    }

    public static BatchPrintLabelPresenterImpl create() {
        return new BatchPrintLabelPresenterImpl();
    }
}
