/*
 * Declares the component method that injects the upload activity's fields.
 */
package com.cytatix.operator.biz.offline.upload;

public interface UploadOrderInjector {
    void inject(UploadOrderActivity mainActivity);
}
