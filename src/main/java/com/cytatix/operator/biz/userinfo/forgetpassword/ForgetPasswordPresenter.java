/*
 * Sends the forgotten-password screen's network requests through the staff manager and reports
 * results back to ForgetPasswordActivity. Whether an account contains "@" decides both the channel
 * for the code and the reset type.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {

  /**
   * 发送验证码
   *
   * @param account 手机号/邮箱
   */
  public void sendVerifyCode(String account) {
    view.showToast("");
    // An account with "@" gets an email code and anything else an SMS code; success starts the
    // view's countdown and failure re-enables the send button.
    if (account.contains("@")) {
      addDisposable2(DIProvider.getStaffManager().sendEmailCode(account, 3,
          new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
              view.hideKeyboard();
              view.onCodeSent();
            }

            @Override
            public void onError(Throwable e) {
              view.hideKeyboard();
              view.resetCodeButton();
            }
          }));
    } else {
      addDisposable2(DIProvider.getStaffManager().sendSmsCode(account, 3,
          new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
              view.hideKeyboard();
              view.onCodeSent();
            }

            @Override
            public void onError(Throwable e) {
              view.hideKeyboard();
              view.resetCodeButton();
            }
          }));
    }
  }

  /**
   * 提交重置密码申请
   *
   * @param code         验证码
   * @param password     密码
   * @param account      手机号/邮箱
   * @param currentStaff 当前员工 id
   */
  public void resetPassword(String code, String password, String account, long currentStaff) {
    int type = account.contains("@") ? 2 : 1;
    view.showToast("");
    addDisposable2(DIProvider.getStaffManager().resetPwd2(type, code, password, account, currentStaff,
        new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp resp) {
            view.showToast("");
            // Success opens the dialog whose button leaves the reset screen.
            view.showResetSuccess();
          }

          @Override
          public void onError(Throwable e) {
            // A failed reset only hides the keyboard, and nothing here clears the filled form.
            view.hideKeyboard();
          }
        }));
  }
}
