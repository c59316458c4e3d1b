/*
 * Callbacks the cost setting screen gives its presenter: costs loaded or saved, the multi-cost
 * list to show, setting saved, and a loading dialog.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationMultiCost;

import java.util.List;

public interface CostSettingView extends BaseView {

    void onCostLoaded();

    void onCostSaved();

    void showMultiCosts(List<CorporationMultiCost> list);

    void onSettingSaved();

    /**
     * Shows the loading dialog; the activity's BaseBindingActivity provides it.
     */
    void showLoading(String msg);
}
