/*
 * Declares one callback that injects dependencies into a ProductRecordActivity instance.
 */
package com.cytatix.operator.biz.customer.productrecord;

public interface ProductRecordActivityInjector {
  void injectProductRecordActivity(ProductRecordActivity productRecordActivity);
}
