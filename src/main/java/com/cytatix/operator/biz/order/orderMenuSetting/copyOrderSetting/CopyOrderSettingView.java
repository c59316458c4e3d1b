/*
 * View contract the copy-order setting presenter calls to display a CorporationSetting.
 */
package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CopyOrderSettingView extends BaseView {

  void showCorporationSetting(CorporationSetting setting);
}
