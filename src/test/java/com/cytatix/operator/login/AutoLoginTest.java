package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;

/** Job A7: after a login, starting the app again logs in to the saved company by itself (past the expiry dialog), with no password typed. */
public class AutoLoginTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void secondStartLogsInToTheSavedCompany() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        loginWithPassword(PHONE, "secret-1");
        int logins = server.received("auth/app/login").size();
        Activity auto = next(openLauncher());
        assertTrue(auto instanceof HaveCorporationLoginActivity);
        String goOn = auto.getString(R.string.not_renew_just_cloud);
        clickText(dialogShowing(auto, goOn), goOn);
        Activity sale = next(next(auto));
        assertTrue(sale instanceof SaleActivity);
        assertEquals("Acme Trading", text(sale, R.id.tv_corporation_name));
        assertEquals(logins + 1, server.received("auth/app/login").size());
    }
}
