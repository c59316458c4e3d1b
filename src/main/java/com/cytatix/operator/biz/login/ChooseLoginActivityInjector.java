/*
 * Declares the hook that the activity component uses to inject ChooseLoginActivity.
 */
package com.cytatix.operator.biz.login;

public interface ChooseLoginActivityInjector {
    void inject(ChooseLoginActivity activity);
}
