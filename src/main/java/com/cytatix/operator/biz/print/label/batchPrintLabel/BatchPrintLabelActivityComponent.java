/*
 * Injection entry point that HiltInjectedActivity.injectOnce casts its generated component to.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

public interface BatchPrintLabelActivityComponent {

    void injectActivity(BatchPrintLabelActivity activity);
}
