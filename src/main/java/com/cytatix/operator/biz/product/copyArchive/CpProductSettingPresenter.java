/*
 * Presenter contract for CpProductSettingView: it reloads the copy product setting or shows a
 * given CpProductSettingEntity.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CpProductSettingPresenter extends Presenter<CpProductSettingView> {

    void refreshSetting();

    void showCpSetting(CpProductSettingEntity setting);
}
