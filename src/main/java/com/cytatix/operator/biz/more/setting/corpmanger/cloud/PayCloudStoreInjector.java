/*
 * Declares the entry point used to inject a PayCloudStoreActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

public interface PayCloudStoreInjector {

    void inject(PayCloudStoreActivity activity);
}
