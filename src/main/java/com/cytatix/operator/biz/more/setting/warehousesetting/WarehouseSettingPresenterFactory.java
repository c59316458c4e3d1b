/*
 * Provider for WarehouseSettingPresenter; get and newInstance each call the empty constructor, so
 * settingManager stays unset until injection.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import javax.inject.Provider;

public final class WarehouseSettingPresenterFactory implements Provider<WarehouseSettingPresenter> {
  @Override
  public WarehouseSettingPresenter get() {
    return new WarehouseSettingPresenter();
  }

  public static WarehouseSettingPresenter newInstance() {
    return new WarehouseSettingPresenter();
  }
}
