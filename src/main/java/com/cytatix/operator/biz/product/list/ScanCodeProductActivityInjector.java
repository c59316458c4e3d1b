/*
 * Component entry point that injects the fields of a ScanCodeProductActivity.
 */
package com.cytatix.operator.biz.product.list;

public interface ScanCodeProductActivityInjector {
    void inject(ScanCodeProductActivity scanCodeProductActivity);
}
