/*
 * Dagger component contract that injects dependencies into the company detail activity.
 */
package com.cytatix.operator.biz.customer.company;

public interface CustomerCompanyDetailComponent {

  void inject(CustomerCompanyDetailActivity activity);
}
