/*
 * Provider that returns a new InStockTaskPresenter on each get(); the presenter's two manager
 * fields are filled separately by its members injector.
 */
package com.cytatix.operator.biz.stockorder.instock;

import javax.inject.Provider;

public final class InStockTaskPresenter_Factory implements Provider {
  @Override
  public InStockTaskPresenter get() {
    return newInstance();
  }

  public static InStockTaskPresenter newInstance() {
    return new InStockTaskPresenter();
  }
}
