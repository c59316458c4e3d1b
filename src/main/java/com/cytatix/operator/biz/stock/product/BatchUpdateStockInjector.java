/*
 * Declares the single injection entry point that supplies dependencies to a
 * BatchUpdateStockActivity.
 */
package com.cytatix.operator.biz.stock.product;

public interface BatchUpdateStockInjector {
  void inject(BatchUpdateStockActivity activity);
}
