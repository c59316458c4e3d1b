/*
 * Lets the activity component fill QRCodePayActivity's injected fields.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

public interface QRCodePayActivityEntryPoint {
  void injectQRCodePayActivity(QRCodePayActivity activity);
}
