/*
 * Injection entry point that HiltInjectedFragment.injectOnce casts its generated component to.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

public interface BatchPrintLabelFragmentComponent {

    void injectFragment(BatchPrintLabelFragment fragment);

}
