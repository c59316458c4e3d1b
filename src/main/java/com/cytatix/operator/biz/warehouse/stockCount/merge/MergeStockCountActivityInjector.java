package com.cytatix.operator.biz.warehouse.stockCount.merge;

/**
 * Sets the injected fields of the merge screen.
 */
public interface MergeStockCountActivityInjector {

  /**
   * Injects dependencies into the injectee
   */
  void inject(MergeStockCountActivity activity);
}
