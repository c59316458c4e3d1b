package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;

/**
 * Extends Presenter parameterised with CloudWarehousePresenter and declares setting display and
 * save-success callbacks.
 */
public interface CloudWarehouseView extends Presenter<CloudWarehousePresenter> {

    /**
     * 显示配置
     */
    void showSetting(CorporationSetting corporationSetting);

    /**
     * 设置成功
     */
    void showSaveSuccess();
}
