package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.base.BaseView;

/**
 * View contract; the screen is told only when scan settings finish loading.
 */
public interface StockScanSettingView extends BaseView {

  void onScanSettingLoaded();

  /**
   * Shows the loading dialog (provided by the activity's BaseBindingActivity).
   */
  void showLoading(String msg);
}
