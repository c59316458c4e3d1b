/*
 * Hands out a new WarehousingPresenterImpl from its empty constructor on every get(), leaving
 * stockOrderService unset until field injection.
 */
package com.cytatix.operator.biz.stockorder.detail;

import javax.inject.Provider;

public final class WarehousingPresenterProvider implements Provider<WarehousingPresenterImpl> {
  @Override
  public WarehousingPresenterImpl get() {
    return createPresenter();
  }

  public static WarehousingPresenterImpl createPresenter() {
    return new WarehousingPresenterImpl();
  }
}
