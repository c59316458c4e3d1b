package com.cytatix.operator.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job A11 (set password): the owner of a company registered through the app (which sets no
 * password) sets one on the account safety screen, leaves the company and logs in with account and that password.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the register form saved as a screenshot
public class SetPasswordTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void ownerWithoutPasswordSetsOneAndLogsInWithIt() {
        Activity sale = continuePastExpiry(registerThroughApp(server, PHONE));
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_safe);
        Activity safe = next(settings);
        await(() -> shows(safe.getWindow().getDecorView(), safe.getString(R.string.no_setting)), "no password set");
        click(safe, R.id.sji_password);
        Activity set = next(safe);
        assertTrue(set instanceof SetPasswordActivity);
        type(set, R.id.et_password1, "    "); // only spaces: trimmed, no password at all
        type(set, R.id.et_password2, "    ");
        assertFalse(set.findViewById(R.id.tv_commit).isEnabled());
        type(set, R.id.et_password1, "new-pass-1");
        type(set, R.id.et_password2, "new-pass-1");
        click(set, R.id.tv_commit);
        await(set::isFinishing, "the password saved");
        assertTrue(ShadowToast.showedToast(set.getString(R.string.set_password_success)));

        click(settings, R.id.tv_exit);
        Activity staffLogin = next(settings);
        assertTrue(loginWithPassword(leaveCompany(staffLogin), PHONE, "new-pass-1") instanceof SaleActivity);
    }
}
