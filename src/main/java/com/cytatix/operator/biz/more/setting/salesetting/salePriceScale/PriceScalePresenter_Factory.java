/*
 * Supplies PriceScalePresenter instances through its no-argument constructor, and get simply
 * delegates to newInstance.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import javax.inject.Provider;

public final class PriceScalePresenter_Factory implements Provider<PriceScalePresenter> {
  @Override
  public PriceScalePresenter get() {
    return newInstance();
  }

  public static PriceScalePresenter newInstance() {
    return new PriceScalePresenter();
  }
}
