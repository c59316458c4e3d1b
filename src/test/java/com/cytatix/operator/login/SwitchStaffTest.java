package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;

import org.junit.Test;

/** Job A8: on the staff login screen a second staff member of the company picks itself, logs in with its password (past the expiry dialog) and works as itself. */
public class SwitchStaffTest extends AppDriver {

    private static final int EMPLOYEE = 4; // Staff.Role.EMPLOYEE

    @Test
    public void secondStaffLogsInWithItsPassword() {
        long corp = server.registerCompany("13800000001", "secret-1", "Acme Trading", "Ann");
        server.addStaff(corp, "13800000002", "bob-pass-1", "Bob", EMPLOYEE);
        Activity sale = loginWithPassword("13800000001", "secret-1");
        Activity staffLogin = logOut(sale);
        assertTrue(staffLogin instanceof SwitchStaffActivity);
        Activity bobSale = logInAsStaff(staffLogin, "Bob", "bob-pass-1");
        assertTrue(bobSale instanceof SaleActivity);
        assertEquals("Bob", text(bobSale, R.id.tv_staff_name));
    }
}
