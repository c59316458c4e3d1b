package com.cytatix.operator.biz.jointmall.customer;

import dagger.MembersInjector;

public final class JointMallCustomerActivity_MembersInjector implements MembersInjector<JointMallCustomerActivity> {
  /**
   * Assigns the field directly, so presenter35 must stay non-private.
   */
  public static void injectPresenter(JointMallCustomerActivity instance,
      JointMallCustomerPresenter presenter35) {
    instance.presenter35 = presenter35;
  }
}
