package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

public interface SwitchCorporationPresenterContract extends Presenter<SwitchCorporationView> {
    /**
     * The activity passes i as 0 for a direct login and 1 after the confirmation dialog, with z
     * set to true.
     */
    void bindAndLogin(BindResp bindResp, int i, boolean z);

    void selectCorporation(LoginCorpResp loginCorpResp);

    void loadCorporations();
}
