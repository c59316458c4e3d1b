/*
 * Seeds the server with an owner's company plus a staff entry for a second phone. It gives that
 * phone its own password and logs in as that employee. The test reads the phone's state from the
 * oval on the safety screen before the SMS code is submitted and after the check screen's result
 * returns.
 */
package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.userinfo.safe.CheckAccountActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * Job A12 (re-verify the account): an employee whose phone the company entered unverified checks
 * it with the code sent to it from the account safety screen, which then shows it verified.
 */
public class CheckAccountTest extends AppDriver {

    private static final String OWNER = "13800000001";
    private static final String CLERK = "13900000002";

    @Test
    public void employeeVerifiesThePhoneWithItsCode() {
        long corp = server.registerCompany(OWNER, "secret-1", "Acme Trading", "Ann");
        // Gson's parseString is lenient, so the unquoted keys and single-quoted strings are
        // accepted, and staffPhone ties this entry to CLERK.
        server.put(corp, "corp/staff", JsonParser.parseString("{staffName: 'Bob', staffPhone: '" + CLERK
                + "', staffEmail: '', role: 3, staffStatus: 0, staffOrderFlag: 1, authorities: []}").getAsJsonObject());
        // Creates the clerk's login credentials, apart from the staff entry above, so the clerk
        // can log in by password.
        server.addAccount(CLERK, "clerk-pass");
        Activity sale = loginWithPassword(CLERK, "clerk-pass");
        Activity safe = openSafe(sale);
        await(() -> shows(safe.getWindow().getDecorView(), CLERK), "the clerk's phone");
        // The visible oval beside the phone is the unverified state this test starts from.
        assertEquals(View.VISIBLE, safe.findViewById(R.id.iv_phone_oval).getVisibility());
        click(safe, R.id.ll_phone);
        Activity check = next(safe);
        assertTrue(check instanceof CheckAccountActivity);
        click(check, R.id.tv_get_check_code);
        await(() -> server.lastCode(CLERK) != null, "the SMS code");
        type(check, R.id.et_check_code, server.lastCode(CLERK));
        click(check, R.id.tv_commit);
        returnResult(safe, check);
        // The oval is polled until it turns GONE, the test's sign of a verified phone, because the
        // screen updates only after the result arrives.
        await(() -> safe.findViewById(R.id.iv_phone_oval).getVisibility() == View.GONE, "the phone shown verified");
    }
}
