/*
 * Declares the single call that injects a WarehouseSettingActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

/**
 * Injector.
 */
public interface WarehouseSettingInjector {

    void injectActivity(WarehouseSettingActivity activity);

}
