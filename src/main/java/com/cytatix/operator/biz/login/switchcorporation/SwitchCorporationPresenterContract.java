package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

public interface SwitchCorporationPresenterContract extends Presenter<SwitchCorporationView> {
    /**
     * The activity passes overrideSession as 0 for a direct login and 1 after the confirmation
     * dialog, with raiseSessionNum set to true.
     */
    void bindAndLogin(BindResp bindResp, int overrideSession, boolean raiseSessionNum);

    void selectCorporation(LoginCorpResp loginCorpResp);

    void loadCorporations();
}
