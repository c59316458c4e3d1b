/*
 * Hook the activity component uses to inject an OfflineScanCodeProductActivity.
 */
package com.cytatix.operator.biz.offline.product;

public interface OfflineScanCodeProductInjector {
  void inject(OfflineScanCodeProductActivity activity);
}
