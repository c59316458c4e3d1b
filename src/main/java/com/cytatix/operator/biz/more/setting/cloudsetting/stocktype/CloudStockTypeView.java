/*
 * Callbacks for the stock type screen: one receives the loaded corporation setting, the other
 * reports that loading failed.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CloudStockTypeView extends BaseView {

    void showCorporationSetting(CorporationSetting setting);

    void onLoadFailed();
}
