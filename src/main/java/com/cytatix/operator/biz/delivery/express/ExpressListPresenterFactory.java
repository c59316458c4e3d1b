/*
 * Builds ExpressListPresenterImpl instances; get delegates to provide, which creates a new one
 * each call without setting expressManager.
 */
package com.cytatix.operator.biz.delivery.express;

import javax.inject.Provider;

public final class ExpressListPresenterFactory implements Provider {
  @Override
  public ExpressListPresenterImpl get() {
    return provide();
  }

  public static ExpressListPresenterImpl provide() {
    return new ExpressListPresenterImpl();
  }
}
