package com.cytatix.operator.common.scan.jointmall;

import dagger.MembersInjector;

public final class JointMallQRCodeActivityMembersInjector implements MembersInjector<JointMallQRCodeActivity> {
    /**
     * Sets the field directly, so jointMallQRCodePresenter must stay non-private and visible in
     * this package.
     */
    public static void injectJointMallQRCodePresenter(JointMallQRCodeActivity instance, JointMallModel jointMallQRCodePresenter) {
        instance.jointMallQRCodePresenter = jointMallQRCodePresenter;
    }
}
