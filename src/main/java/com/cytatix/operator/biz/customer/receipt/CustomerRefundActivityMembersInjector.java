/*
 * Wires the refund activity's presenter field by building a new CustomerRefundPresenter through
 * its factory each time members are injected.
 */
package com.cytatix.operator.biz.customer.receipt;

import dagger.MembersInjector;

public final class CustomerRefundActivityMembersInjector implements MembersInjector<CustomerRefundActivity> {
  @Override
  public void injectMembers(CustomerRefundActivity instance) {
    injectPresenter(instance, CustomerRefundPresenterFactory.newInstance());
  }

  public static void injectPresenter(CustomerRefundActivity instance, CustomerRefundPresenter presenter) {
    instance.customerRefundPresenter = presenter;
  }
}
