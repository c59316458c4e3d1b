/*
 * Interface the activity's component is cast to in order to fill in a JointMallQRCodeActivity's
 * injected members.
 */
package com.cytatix.operator.common.scan.jointmall;

public interface JointMallQRCodeActivityInjector {
    void injectActivity(JointMallQRCodeActivity activity);
}
