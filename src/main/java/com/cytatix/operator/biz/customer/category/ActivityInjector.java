/*
 * Declares the callback that fills a CustomerCategoryActivity's injected fields.
 */
package com.cytatix.operator.biz.customer.category;

public interface ActivityInjector {
  void injectMembers(CustomerCategoryActivity customerCategoryActivity);
}
