package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.sale.SaleActivity;

import org.junit.Test;

/** Job A6: a user who belongs to two companies chooses one of them, is bound to it and reaches its sales screen. */
public class ChooseCorporationTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void userOfTwoCompaniesChoosesOneAndReachesIt() {
        server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.registerCompany(PHONE, "secret-1", "Birch Foods", "Ann");
        Activity select = next(passwordLogin(launchAndAcceptTerms(), PHONE, "secret-1"));
        assertTrue(select instanceof SelectCorporationActivity);
        clickText(select.findViewById(R.id.rv_corporation), "Birch Foods");
        Activity sale = continuePastExpiry(next(select));
        assertTrue(sale instanceof SaleActivity);
        assertEquals("Birch Foods", text(sale, R.id.tv_corporation_name));
    }
}
