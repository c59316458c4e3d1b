/*
 * Builds a new ResultExpressListPresenterImpl with its no-argument constructor on each get(); no
 * fields are injected here.
 */
package com.cytatix.operator.biz.delivery.express.select;

import javax.inject.Provider;

public final class ResultExpressListPresenterProvider implements Provider<ResultExpressListPresenterImpl> {
  @Override
  public ResultExpressListPresenterImpl get() {
    return newInstance();
  }

  public static ResultExpressListPresenterImpl newInstance() {
    return new ResultExpressListPresenterImpl();
  }
}
