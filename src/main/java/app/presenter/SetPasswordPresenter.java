/*
 * Sends password changes for the SetPasswordActivity view through the staff manager, either by old
 * password or by phone verification. Each call shows loading and registers the returned request
 * via addDisposable2. When the callback fires the keyboard is hidden, and only success also calls
 * onPasswordSaved.
 */
package app.presenter;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {

    /**
     * Changes the password with changePwdByOld, passing only the one value. On error the view
     * stays as it is, without onPasswordSaved.
     */
    public void resetPassword(String password) {
        view.showLoading("");
        addDisposable2(DIProvider.getStaffManager().changePwdByOld(password, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void updatePassword(String oldPassword, String newPassword) {
        view.showLoading("");
        // SetPasswordActivity passes (password, SMS code), so newPassword holds the code here; the
        // phone-verified change takes the code first and the password second.
        addDisposable2(DIProvider.getStaffManager().changePwdByPhone(newPassword, oldPassword, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }
}
