/*
 * Injects OrderRefundActivity by storing a new presenter from OrderRefundPresenterFactory in its
 * injectedPresenter field; the presenter's own managers are not set here.
 */
package com.cytatix.operator.biz.order.orderrefund;

import dagger.MembersInjector;

public final class OrderRefundActivityMembersInjector implements MembersInjector<OrderRefundActivity> {
  @Override
  public void injectMembers(OrderRefundActivity instance) {
    injectPresenter(instance, OrderRefundPresenterFactory.newInstance());
  }

  public static void injectPresenter(OrderRefundActivity instance, OrderRefundPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
