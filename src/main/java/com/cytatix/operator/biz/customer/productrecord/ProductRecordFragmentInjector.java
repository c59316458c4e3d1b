/*
 * Declares the single method that injects dependencies into a ProductRecordFragment.
 */
package com.cytatix.operator.biz.customer.productrecord;

public interface ProductRecordFragmentInjector {
  void injectProductRecordFragment(ProductRecordFragment productRecordFragment);
}
