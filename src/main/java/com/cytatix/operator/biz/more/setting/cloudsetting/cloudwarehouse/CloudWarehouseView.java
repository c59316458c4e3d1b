/*
 * Screen contract for cloud warehouse settings: show a message dialog, close the screen, react to
 * a completed save, and display a loaded setting.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CloudWarehouseView extends BaseView {

    void showMessageDialog(String msg);

    /**
     * 退出云仓设置
     */
    void goBack();

    /**
     * 点击保存
     */
    void onSettingSaved();

    /**
     * 更新数据
     */
    void updateSetting(CorporationSetting corporationSetting);
}
