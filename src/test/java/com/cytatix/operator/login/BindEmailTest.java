/*
 * Drives one end-to-end path through the helpers inherited from AppDriver. It seeds the shared
 * server with a company and logs in by password, then opens the account safety screen and asks for
 * an e-mail code. It reads that code back from the server, submits it, and checks the safety
 * screen's e-mail row once the bind screen's result is delivered.
 */
package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.userinfo.safe.BindAccountActivity;

import org.junit.Test;

/** Job A13: the logged-in owner binds an e-mail address with the code sent to it; the account safety screen then shows it. */
public class BindEmailTest extends AppDriver {

    private static final String PHONE = "13800000001";
    private static final String EMAIL = "ann@acme.example";

    @Test
    public void ownerBindsAnEmailWithItsCode() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity safe = openSafe(sale);
        // Waiting for the phone number to appear shows the safety screen has its account data
        // before the e-mail row is tapped.
        await(() -> shows(safe.getWindow().getDecorView(), PHONE), "the owner's phone");
        click(safe, R.id.ll_email);
        Activity bind = next(safe);
        assertTrue(bind instanceof BindAccountActivity);
        type(bind, R.id.et_account, EMAIL);
        click(bind, R.id.tv_get_check_code);
        // The code exists only after the get-code tap reaches the server, so lastCode is polled
        // rather than read at once.
        await(() -> server.lastCode(EMAIL) != null, "the e-mail code");
        type(bind, R.id.et_check_code, server.lastCode(EMAIL));
        click(bind, R.id.tv_commit);
        // Delivers the bind screen's result to the safety screen, whose e-mail row the next lines
        // check.
        returnResult(safe, bind);
        await(() -> EMAIL.contentEquals(((TextView) safe.findViewById(R.id.tv_email)).getText()), "the bound e-mail");
        // After binding, the oval beside the e-mail row must be hidden.
        assertEquals(android.view.View.GONE, safe.findViewById(R.id.iv_email_oval).getVisibility());
    }
}
