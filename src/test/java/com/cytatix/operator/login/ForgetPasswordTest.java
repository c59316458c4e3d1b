package com.cytatix.operator.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;

import org.junit.Test;

/**
 * Job A11 (reset password): an owner who forgot the password resets it with the code sent to the
 * phone, from the staff login screen, and logs in with the new one.
 */
public class ForgetPasswordTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void forgottenPasswordIsResetWithACode() {
        server.registerCompany(PHONE, "old-pass", "Acme Trading", "Ann");
        Activity sale = loginWithPassword(PHONE, "old-pass");
        Activity staffLogin = logOut(sale);
        click(staffLogin, R.id.tv_forget_password);
        Activity forget = next(staffLogin);
        assertTrue(forget instanceof ForgetPasswordActivity);
        click(forget, R.id.tv_get_check_code);
        await(() -> server.lastCode(PHONE) != null, "the SMS code");
        type(forget, R.id.et_check_code, server.lastCode(PHONE));
        type(forget, R.id.et_password1, "new-pass-2");
        type(forget, R.id.et_password2, "new-pass-2");
        click(forget, R.id.tv_commit);
        View done = dialogShowing(forget, forget.getString(R.string.set_password_success_hint));
        clickText(done, forget.getString(R.string.return_set_password));
        assertTrue(forget.isFinishing());

        assertTrue(loginWithPassword(leaveCompany(staffLogin), PHONE, "new-pass-2") instanceof SaleActivity);
    }
}
