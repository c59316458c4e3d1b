package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;

/** Job A9: from the settings a user of two companies switches to the other one (past the expiry dialog); the drawer then shows that company. The drawer's company name opens the same switch screen. */
public class SwitchCorporationTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void userSwitchesToItsOtherCompany() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.registerCompany(PHONE, "secret-1", "Birch Foods", "Ann");
        Activity select = next(passwordLogin(launchAndAcceptTerms(), PHONE, "secret-1"));
        clickText(select.findViewById(R.id.rv_corporation), "Acme Trading");
        Activity sale = continuePastExpiry(next(select));
        assertEquals("Acme Trading", text(sale, R.id.tv_corporation_name));
        // the drawer's company name opens the switch screen too, once the drawer has Ann's two companies
        await(() -> sale.findViewById(R.id.tv_corporation_name).performClick()
                && org.robolectric.Shadows.shadowOf(sale).peekNextStartedActivity() != null, "the drawer's switch-company");
        Activity fromDrawer = next(sale);
        assertTrue(fromDrawer instanceof SwitchCorporationActivity);
        await(() -> shows(fromDrawer.findViewById(R.id.rv_corporation), "Birch Foods"), "the other company listed");
        fromDrawer.finish();
        Activity settings = openSettings(sale);
        await(() -> settings.findViewById(R.id.tv_select_corp).isShown(), "the switch-company row");
        click(settings, R.id.tv_select_corp);
        Activity switcher = next(settings);
        assertTrue(switcher instanceof SwitchCorporationActivity);
        clickText(switcher.findViewById(R.id.rv_corporation), "Birch Foods");
        String goOn = switcher.getString(R.string.not_renew_just_cloud);
        clickText(dialogShowing(switcher, goOn), goOn);
        Activity other = next(next(switcher));
        assertTrue(other instanceof SaleActivity);
        assertEquals("Birch Foods", text(other, R.id.tv_corporation_name));
    }
}
