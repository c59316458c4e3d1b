package com.cytatix.operator.biz.jointmall;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

/**
 * Has no state and an injectable no-argument constructor. Its view type is Object.
 */
public final class JointMallPresenter extends BasePresenter<Object>{
  @Inject
  public JointMallPresenter() {
  }
}
