/*
 * Injection target that HiltMvpBindingActivity casts its generated component to, in order to fill
 * QRCodeActivity.
 */
package com.cytatix.operator.common.scan;

public interface QRCodeActivityComponent {
    void injectQRCodeActivity(QRCodeActivity activity);
}
