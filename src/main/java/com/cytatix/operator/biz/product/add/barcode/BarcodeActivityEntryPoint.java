/*
 * Entry point that BaseBarcodeActivity casts its component to before injecting.
 */
package com.cytatix.operator.biz.product.add.barcode;

public interface BarcodeActivityEntryPoint {
  void inject(BarcodeActivity activity);
}
