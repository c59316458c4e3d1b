package com.cytatix.operator.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;

import org.junit.Test;

/** Job A10: the owner logs in with account and password, goes on past the expiry dialog, and logging out (settings) returns to the login screen. */
public class LogoutTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        Activity sale = logInAsOwner(server, PHONE, "secret-1");
        assertTrue(sale instanceof SaleActivity);
        assertTrue(logOut(sale) instanceof SwitchStaffActivity);
    }
}
