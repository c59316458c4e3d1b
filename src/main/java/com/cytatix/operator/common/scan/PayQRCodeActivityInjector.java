package com.cytatix.operator.common.scan;

/**
 * The activity component is cast to this type in Hilt_PayQRCodeActivity, so it must implement it.
 */
public interface PayQRCodeActivityInjector {
    void inject(PayQRCodeActivity activity);
}
