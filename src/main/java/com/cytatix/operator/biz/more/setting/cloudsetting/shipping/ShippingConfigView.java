/*
 * Callbacks for the shipping settings screen: display a loaded ShippingConfig and react once a
 * config is saved.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ShippingConfig;

/**
 * 物流设置的View接口
 */
public interface ShippingConfigView extends BaseView {

    /**
     * 显示配置
     */
    void showConfig(ShippingConfig shippingConfig);

    void onConfigSaved();
}
