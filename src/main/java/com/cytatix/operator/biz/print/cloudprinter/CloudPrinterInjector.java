/*
 * Declares the single inject hook for CloudPrinterActivity.
 */
package com.cytatix.operator.biz.print.cloudprinter;

public interface CloudPrinterInjector {
    void inject(CloudPrinterActivity host);
}
