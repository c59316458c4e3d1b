/*
 * Creates presenter instances with the no-argument constructor; the StockManager field is filled
 * separately by the members injector.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import javax.inject.Provider;

public final class MergeStockCountPresenterImpl_Factory implements Provider<MergeStockCountPresenterImpl> {

  public static MergeStockCountPresenterImpl create() {
    return new MergeStockCountPresenterImpl();
  }

  @Override
  public MergeStockCountPresenterImpl get() {
    return create();
  }

}
