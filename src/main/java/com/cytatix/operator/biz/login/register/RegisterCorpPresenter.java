/*
 * Presenter contract for registration: it loads industries and submits the corporation passed in.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

public interface RegisterCorpPresenter extends Presenter<RegisterCorpView> {
    void loadIndustries();

    void submitCorp(LoginCorpResp loginCorpResp);
}
