/*
 * Interface the Hilt activity component is cast to in order to inject a PointDetailActivity.
 */
package com.cytatix.operator.biz.point.detail;

public interface PointDetailActivityInjector {
  void inject(PointDetailActivity unsafeCastedInjectable);
}
