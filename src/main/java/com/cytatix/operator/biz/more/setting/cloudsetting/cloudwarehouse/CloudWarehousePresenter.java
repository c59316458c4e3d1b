package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;

/**
 * Extends Presenter parameterised with CloudWarehouseView: saves the chosen cloud warehouses and
 * loads the saved setting.
 */
public interface CloudWarehousePresenter extends Presenter<CloudWarehouseView> {

    /**
     * 保存配置
     */
    void saveSetting(CorporationSetting corporationSetting);

    /**
     * 加载配置 (the result goes to updateSetting; a failure calls goBack)
     */
    void loadSetting();
}
