/*
 * Presenter contract for the merge screen, bound to MergeStockCountView; it adds no methods.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import com.cytatix.operator.base.Presenter;

public interface MergeStockCountPresenter extends Presenter<MergeStockCountView> {
}
