/*
 * Callbacks the customer tag presenter uses to drive the screen: showing the list, the delete and
 * close confirmations, the confirmed setting and the add dialog, and resetting the switch.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;

import java.util.List;

public interface CustomerTagView extends BaseView {
    void showDeleteConfirm(CustomerTag tag, CustomerTagUseRes customerTagUseRes);

    void showCloseConfirm(CorporationSetting corporationSetting);

    void showTags(List<CustomerTag> tags);

    void showCorporationSetting(CorporationSetting corporationSetting);

    void showAddDialog();

    /**
     * Restores the switch and the edit state from the stored setting.
     */
    void refreshSwitch();
}
