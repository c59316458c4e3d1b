/*
 * Provider that returns a new SplitOrderPresenter on each get call, through the static
 * newInstance.
 */
package com.cytatix.operator.biz.order.splitOrder;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitOrderPresenterFactory implements Provider {
  @Override
  public SplitOrderPresenter get() {
    return newInstance();
  }

  public static SplitOrderPresenter newInstance() {
    return new SplitOrderPresenter();
  }
}
