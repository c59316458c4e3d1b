/*
 * View contract with one callback that shows a CpProductSettingEntity and another for when there
 * is no setting.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CpProductSettingView extends BaseView {

    void showSetting(CpProductSettingEntity setting);

    void showEmptySetting();
}
