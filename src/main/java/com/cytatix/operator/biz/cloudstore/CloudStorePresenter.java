/*
 * Contract for a presenter that fetches the company setting and sends an edited copy back to be
 * saved.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.PresenterBase;
import com.cytatix.operator.pojo.CorporationSetting;

interface CloudStorePresenter extends PresenterBase {

  /**
   * 加载公司设置
   */
  void loadSetting();

  /**
   * 更新公司设置
   *
   * @param corporationSetting 公司设置数据
   */
  void updateCorporationSetting(CorporationSetting corporationSetting);
}
