/*
 * Drives the SMS-code login from first launch. On the login screen the phone is typed and the
 * agreement box ticked, and the get-code tap opens the code screen. The code the server issued is
 * read back and entered, and the bind screen then leads past the expiry dialog to the sales
 * screen, which must show the company's name.
 */
package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;

/** Job A2: an existing owner logs in with the code sent to the phone, is bound to the company and reaches its sales screen. */
public class PhoneCodeLoginTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void ownerLogsInWithTheSmsCodeAndReachesTheCompany() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        Activity login = launchAndAcceptTerms();
        type(login, R.id.et_account, PHONE);
        click(login, R.id.agree);
        click(login, R.id.tv_get_sms_code);
        Activity code = next(login);
        assertTrue(code instanceof PhoneLoginActivity);
        // The code request may still be pending when the code screen opens, so lastCode is polled
        // until it is not null.
        await(() -> server.lastCode(PHONE) != null, "the SMS code");
        type(code, R.id.et_check_code, server.lastCode(PHONE));
        click(code, R.id.tv_login);
        Activity bind = next(code);
        assertTrue(bind instanceof BindCorporationActivity);
        // Takes the bind screen through the expiry dialog to the screen after it.
        Activity sale = continuePastExpiry(bind);
        assertTrue(sale instanceof SaleActivity);
        assertEquals("Acme Trading", text(sale, R.id.tv_corporation_name));
    }
}
