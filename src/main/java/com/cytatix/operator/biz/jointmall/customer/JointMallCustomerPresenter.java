/*
 * Presenter that adds nothing to BasePresenter; the empty @Inject constructor lets the injector
 * create it.
 */
package com.cytatix.operator.biz.jointmall.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public final class JointMallCustomerPresenter extends BasePresenter<BaseView> {
  @Inject
  public JointMallCustomerPresenter() {
  }
}
