/*
 * Implemented by the activity component to fill UserDefineActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

public interface UserDefineActivityInjector {
    void inject(UserDefineActivity userDefineActivity);
}
