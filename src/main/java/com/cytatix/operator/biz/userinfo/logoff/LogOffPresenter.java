/*
 * Presenter contract for closing the account: send a code, start the resend countdown, and submit
 * the log-off request.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.base.Presenter;

public interface LogOffPresenter extends Presenter<LogOffView> {

    /**
     * 请求验证码
     */
    void requestVerificationCode(String phone,String email);

    /**
     * 注销
     */
    void logOff(String code, long corpId, String account, String staffName);

    /**
     * 开始倒计时
     */
    void startCountDown();
}
