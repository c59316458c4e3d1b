package com.cytatix.operator.biz.jointmall;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

/**
 * Has no state and an injectable no-argument constructor. Its view type is BaseView.
 */
public final class JointMallPresenter extends BasePresenter<BaseView>{
  @Inject
  public JointMallPresenter() {
  }
}
