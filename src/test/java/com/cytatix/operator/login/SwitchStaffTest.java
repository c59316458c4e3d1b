package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job A8: on the staff login screen a second staff member of the company picks itself, logs in with its password (past the expiry dialog) and works as itself. */
public class SwitchStaffTest extends AppDriver {

    private static final int EMPLOYEE = 4; // Staff.Role.EMPLOYEE
    private static final int ADMIN = 1; // Staff.Role.ADMIN

    @Test
    public void secondStaffLogsInWithItsPassword() {
        long corp = server.registerCompany("13800000001", "secret-1", "Acme Trading", "Ann");
        server.addStaff(corp, "13800000002", "bob-pass-1", "Bob", EMPLOYEE);
        long carl = server.addStaff(corp, "13800000003", "carl-pass-1", "Carl", ADMIN);
        JsonObject noAccount = server.records(corp, "corp/staff").stream().filter(s -> s.get("staffId").getAsLong() == carl).findFirst().get();
        noAccount.addProperty("staffPhone", ""); // an admin with no password logs in with a check code: Carl has nowhere to get one
        noAccount.addProperty("staffEmail", "");
        noAccount.addProperty("staffPassword", "");
        server.put(corp, "corp/staff", noAccount);
        Activity sale = loginWithPassword("13800000001", "secret-1");
        Activity staffLogin = logOut(sale);
        assertTrue(staffLogin instanceof SwitchStaffActivity);

        // Carl, with neither phone nor email: asking for a check code only shows the hint, no code is requested
        click(staffLogin, R.id.v_select_staff);
        clickText(staffLogin.findViewById(R.id.rv_staff), "Carl");
        click(staffLogin, R.id.tv_get_check_code);
        assertEquals(staffLogin.getString(R.string.no_email_and_phone_hint), ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > end || !server.received("auth/notify/sms").isEmpty(), "a code request or two seconds");
        assertTrue(server.received("auth/notify/sms").isEmpty());

        Activity bobSale = logInAsStaff(staffLogin, "Bob", "bob-pass-1");
        assertTrue(bobSale instanceof SaleActivity);
        assertEquals("Bob", text(bobSale, R.id.tv_staff_name));
    }
}
