/*
 * Lets the activity component fill a SalePriceScaleActivity's injected fields.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

public interface SalePriceScaleInjector {
  void inject(SalePriceScaleActivity activity);
}
