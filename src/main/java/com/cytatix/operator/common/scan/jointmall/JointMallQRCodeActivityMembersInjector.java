/*
 * Injects JointMallQRCodeActivity: each injectMembers call asks the provider for a JointMallModel
 * and writes it into the activity's jointMallQRCodePresenter field.
 */
package com.cytatix.operator.common.scan.jointmall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JointMallQRCodeActivityMembersInjector implements MembersInjector<JointMallQRCodeActivity> {
    private final Provider<JointMallModel> presenterProvider;

    public JointMallQRCodeActivityMembersInjector(Provider<JointMallModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(JointMallQRCodeActivity instance) {
        injectJointMallQRCodePresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a caller that already has a presenter can set the field without a provider; the
     * field must be visible within this package.
     */
    public static void injectJointMallQRCodePresenter(JointMallQRCodeActivity instance, JointMallModel jointMallQRCodePresenter) {
        instance.jointMallQRCodePresenter = jointMallQRCodePresenter;
    }
}
