/*
 * Callbacks the log-off presenter uses to drive the send-code button and report results to the
 * screen.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.widget.TextView;

import com.cytatix.operator.base.BaseView;

public interface LogOffView extends BaseView {

    TextView getSendCodeButton();

    /**
     * 重置发送短信验证码的按钮
     */
    void resetSendCodeButton();

    /**
     * 短信验证码已发送
     */
    void onVerificationCodeSent();

    /**
     * 注销成功
     */
    void onLogOffSuccess();
}
