/*
 * Supplies StockOrderDetailPresenterImpl instances from its no-argument constructor, a new one on
 * each get(), and does not fill the presenter's @Inject fields.
 */
package com.cytatix.operator.biz.stockorder.detail;

import javax.inject.Provider;

public final class DetailPresenterProvider implements Provider<StockOrderDetailPresenterImpl> {
  @Override
  public StockOrderDetailPresenterImpl get() {
    return createPresenter();
  }

  public static StockOrderDetailPresenterImpl createPresenter() {
    return new StockOrderDetailPresenterImpl();
  }
}
