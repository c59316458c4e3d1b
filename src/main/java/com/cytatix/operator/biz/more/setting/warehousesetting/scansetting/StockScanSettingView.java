package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.base.BaseView;

/**
 * View contract; the screen is told only when scan settings are saved.
 */
public interface StockScanSettingView extends BaseView {

  void onScanSettingSaved();

  /**
   * Shows the loading dialog (provided by the activity's BaseBindingActivity).
   */
  void showLoading(String msg);
}
