/*
 * Interface the Hilt activity component is cast to in order to inject a PointAdjustActivity.
 */
package com.cytatix.operator.biz.point.adjust;

public interface PointAdjustActivityInjector {
  void inject(PointAdjustActivity unsafeCastedInjectable);
}
