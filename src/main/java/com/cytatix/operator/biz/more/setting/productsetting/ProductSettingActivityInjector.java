/*
 * Implemented by the activity component to fill ProductSettingActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

public interface ProductSettingActivityInjector {
    void injectActivity(ProductSettingActivity productActivity);
}
