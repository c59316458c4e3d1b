/*
 * Callbacks that the switch presenter makes on SwitchCorporationActivity: the loaded list, a bind
 * outcome with a mode number, confirmation and contact prompts, errors given as text or as a
 * resource, and the move to data loading.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import java.util.List;

public interface SwitchCorporationView extends BaseView {
    void navigateToDataLoading();

    void onBindResult(BindResp bindResp, int i);

    void onCorporationsLoaded(List<LoginCorpResp> list);

    void showConfirmLogin(BindResp bindResp, String msg);

    void showContactDialog(String msg);

    void showError(String msg);

    void showErrorRes(int resid);
}
