package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job A12: re-verify the password from the account safety screen. A wrong password is refused with
 * the server's message; the right one goes on to the change-password choice, and the code the
 * check returns lets the owner change the password.
 */
public class CheckPasswordTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void rightPasswordGoesOnAndAWrongOneIsRefused() {
        server.registerCompany(PHONE, "old-pass", "Acme Trading", "Ann");
        Activity sale = loginWithPassword(PHONE, "old-pass");
        Activity safe = openSafe(sale);
        await(() -> shows(safe.getWindow().getDecorView(), PHONE), "the owner's phone");
        click(safe, R.id.sji_password);
        Activity check = next(safe);
        assertTrue(check instanceof CheckPasswordActivity);

        type(check, R.id.et_password, "bad-pass");
        click(check, R.id.tv_login);
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()), "the server's refusal");

        type(check, R.id.et_password, "old-pass");
        click(check, R.id.tv_login);
        View choice = dialogShowing(check, check.getString(R.string.change_password));
        clickText(choice, check.getString(R.string.change_password));
        Activity set = next(check);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.et_password1, "new-pass-3");
        type(set, R.id.et_password2, "new-pass-3");
        click(set, R.id.tv_commit);
        await(set::isFinishing, "the password changed");
        assertTrue(ShadowToast.showedToast(set.getString(R.string.change_password_success)));
        assertEquals(1, server.received("corp/staff/password/update").size());
    }
}
