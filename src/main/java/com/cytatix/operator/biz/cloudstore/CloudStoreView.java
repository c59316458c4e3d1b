/*
 * Callbacks a cloud store presenter invokes on its screen when the company setting loads, fails to
 * load, saves or fails to save.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

interface CloudStoreView extends BaseView {

  /**
   * 公司信息加载成功
   *
   * @param entity 公司设置信息
   */
  void onSettingLoaded(CorporationSetting entity);

  /**
   * 公司信息更新成功
   */
  void onSaveSucceeded();

  /**
   * 公司信息更新失败
   */
  void onSaveFailed();

  /**
   * 数据加载失败
   */
  void onLoadFailed();
}
