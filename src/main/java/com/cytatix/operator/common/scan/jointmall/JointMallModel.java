package com.cytatix.operator.common.scan.jointmall;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

public final class JointMallModel extends BasePresenter<Object> {
    @Inject
    public JointMallModel() {
    }
}
