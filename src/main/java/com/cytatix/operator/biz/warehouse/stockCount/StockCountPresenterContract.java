package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.Presenter;

/**
 * Presenter contract bound to StockProductDetailView. It adds nothing beyond Presenter.
 */
public interface StockCountPresenterContract extends Presenter<StockProductDetailView> {

}
