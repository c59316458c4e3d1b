/*
 * Component view that fills a ProductSupplierActivity's injected fields.
 */
package com.cytatix.operator.biz.stock.product.supplier;

public interface ProductSupplierActivityInjector {
  void inject(ProductSupplierActivity productSupplierActivity);
}
