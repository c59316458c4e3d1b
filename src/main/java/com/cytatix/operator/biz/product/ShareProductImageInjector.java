/*
 * Declares a single inject entry point taking a ShareProductImageActivity.
 */
package com.cytatix.operator.biz.product;

public interface ShareProductImageInjector {
    void inject(ShareProductImageActivity activity);
}
