/*
 * Hilt's component implements this to fill a BrandActivity's injected fields.
 */
package com.cytatix.operator.biz.product.add.brand;

public interface BrandActivityInjector {
  void injectBrandActivity(BrandActivity brandActivity);
}
