package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Job A5 (and A2's path for a new phone): a new company is registered through the app after the code sent to its phone; its owner goes on past the expiry dialog to the sales screen. */
public class RegisterCompanyTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void newCompanyIsRegisteredAndItsOwnerReachesSales() {
        server.put(0, "basic/sys_industry", json("{industryId: 7, industryLevel: 1, industryNameEnUs: 'Food', industryNameZhCn: 'Food', industryNameZhTw: 'Food'}"));
        server.put(0, "basic/country", json("{countryId: 86, countryName: 'China'}"));
        server.put(0, "basic/province", json("{provinceId: 33, provinceName: 'Zhejiang', countryId: 86}"));
        Activity login = launchAndAcceptTerms();
        click(login, R.id.tv_switch);
        type(login, R.id.et_account, PHONE);
        click(login, R.id.agree);
        click(login, R.id.tv_get_sms_code);
        Activity code = next(login);
        await(() -> server.lastCode(PHONE) != null, "the SMS code");
        type(code, R.id.et_check_code, server.lastCode(PHONE));
        click(code, R.id.tv_login);
        Activity form = next(code);
        type(form, R.id.et_corp_name, "Acme Trading");
        type(form, R.id.et_admin_name, "Ann");
        click(form, R.id.rl_industry);
        View industries = dialogShowing(form, "Food");
        clickText(industries, "Food");
        industries.findViewById(R.id.tv_confirm).performClick();
        click(form, R.id.rl_area);
        View areas = dialogShowing(form, "China");
        clickText(areas, "China");
        clickText(areas, "Zhejiang");
        click(form, R.id.tv_experience);
        Activity bind = next(form);
        Activity sale = continuePastExpiry(bind);
        assertTrue(sale instanceof SaleActivity);
        assertEquals("Acme Trading", ((TextView) sale.findViewById(R.id.tv_corporation_name)).getText().toString());
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
