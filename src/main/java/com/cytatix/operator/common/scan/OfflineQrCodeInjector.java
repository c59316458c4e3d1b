/*
 * Declares how an OfflineQRCodeActivity receives its injected dependencies.
 */
package com.cytatix.operator.common.scan;

public interface OfflineQrCodeInjector {
    void injectOfflineActivity(OfflineQRCodeActivity activity);

}
