/*
 * Presenter contract for the copy-order setting screen: request an update by version, read the
 * current CorporationSetting, and save.
 */
package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CopyOrderSettingPresenter extends Presenter<CopyOrderSettingView> {

  void requestSettingUpdate(long version);

  CorporationSetting getCorporationSetting();

  void saveSetting();
}
