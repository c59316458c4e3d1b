/*
 * Sends the typed password to the staff manager to be checked and, with the code that check
 * returns, asks it to delete the password. Each call's disposable is registered through
 * addDisposable2, and both success and failure hide the keyboard before the screen reacts.
 */
package passwordcheck;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.callback.Callback;

/**
 * Re-verifies the staff's password (corp/staff/password/auth); the code it returns lets the screen
 * change or delete the password afterwards.
 */
public class CheckPasswordPresenter extends BasePresenter<CheckPasswordActivity> {

    public void checkPassword(String password) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().validatePwd2(password, new Callback<String>() {
            @Override
            public void onSuccess(String code) {
                view.hideKeyboard();
                // The returned code goes to the dialog; deletePassword needs that same code to
                // remove the password.
                view.showPasswordDialog(code);
            }

            @Override
            public void onError(Throwable inner) {
                view.hideKeyboard();
                // ApiException.wrap turns any failure into an error whose message the screen
                // shows.
                view.showMessage(ApiException.wrap(inner).getMsg());
            }
        }));
    }

    /**
     * @param code the code returned by the password check
     */
    public void deletePassword(String code) {
        view.showToast("");
        addDisposable2(DIProvider.getStaffManager().delPwd2(code, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                // Only a successful delete closes the screen with a result.
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable inner) {
                view.hideKeyboard();
                view.showMessage(ApiException.wrap(inner).getMsg());
            }
        }));
    }
}
