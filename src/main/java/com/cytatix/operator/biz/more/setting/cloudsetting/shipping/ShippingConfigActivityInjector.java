/*
 * Component contract that sets the injected fields of a ShippingConfigActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping;

public interface ShippingConfigActivityInjector {

  void inject(ShippingConfigActivity activity);
}
