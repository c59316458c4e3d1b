/*
 * Registers a company whose owner's password is right-pass, tries to sign in from the login screen
 * with a different password, and expects a toast beginning with the refusal text.
 */
package com.cytatix.operator.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.biz.login.ChooseLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job A3: a wrong password is refused with the server's message. */
public class WrongPasswordTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        server.registerCompany(PHONE, "right-pass", "Acme Trading", "Ann");
        Activity login = launchAndAcceptTerms();
        assertTrue(login instanceof ChooseLoginActivity);
        enterPassword(login, PHONE, "wrong-pass");
        // Null and empty toast text both count as no message yet.
        await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty(), "a message");
        // The toast's own text is the failure message, so a failing run shows what was displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Wrong account or password"));
    }
}
