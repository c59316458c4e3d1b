/*
 * Hilt_RegisterCorpActivity casts its component to this type to inject the activity.
 */
package com.cytatix.operator.biz.login.register;

public interface RegisterCorpInjector {
    void inject(RegisterCorpActivity registerCorpActivity);
}
