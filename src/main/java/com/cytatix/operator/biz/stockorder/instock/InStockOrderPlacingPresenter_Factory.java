/*
 * Provider that builds a fresh InStockOrderPlacingPresenter on each get(); the presenter's
 * productManager field is set separately by its members injector.
 */
package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

public final class InStockOrderPlacingPresenter_Factory
    implements Provider {
  @Override
  public InStockOrderPlacingPresenter get() {
    return newInstance();
  }

  public static InStockOrderPlacingPresenter newInstance() {
    return new InStockOrderPlacingPresenter();
  }
}
