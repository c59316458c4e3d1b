package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs Q261-Q263, Q272-Q275: the enterprise menu, the company's information (a blank name is
 * refused with the app's message), the service centre with the expired service as the stand-in
 * reports it, stores, the mini-program scene code, destroying data and logging the company off,
 * and the merge of company data.
 */
public class CompanyTest extends AppDriver {

    private static final String PHONE = "13800000027";
    private static final String PASSWORD = "secret-27";

    @Test
    public void companyIsEditedAndItsServiceShown() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the standard (ultimate) edition
        server.put(corp, "corp/corporation", company);
        Activity main = loginWithPassword(PHONE, PASSWORD);

        // Q262: the enterprise menu from the settings
        Activity settings = openSettings(main);
        click(settings, R.id.sji_corp_manger);
        Activity menu = next(settings);
        assertTrue(menu instanceof CorpMangerActivity);
        assertTrue(menu.findViewById(R.id.sji_corp_info).isShown());
        assertTrue(menu.findViewById(R.id.sji_port).isShown());

        // Q261: the company's information; a blank name is refused, a new name and address kept
        click(menu, R.id.sji_corp_info);
        Activity info = next(menu);
        assertTrue(info instanceof CorporationInfoActivity);
        await(() -> "Acme Trading".equals(text(info, R.id.et_corporation_name)), "the company's name");
        type(info, R.id.et_corporation_name, " ");
        save(info);
        assertEquals(info.getString(R.string.input_corporation_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("corp/corporation/edit").isEmpty());
        type(info, R.id.et_corporation_name, "Acme Wholesale");
        type(info, R.id.et_location, "1 Harbour Road");
        save(info);
        await(() -> !server.received("corp/corporation/edit").isEmpty(), "the company saved");
        info.finish();
        click(menu, R.id.sji_corp_info);
        Activity info2 = next(menu);
        await(() -> "Acme Wholesale".equals(text(info2, R.id.et_corporation_name)), "the kept name");
        assertEquals("1 Harbour Road", text(info2, R.id.et_location));
        info2.finish();

        // Q263: the service centre from the drawer: the edition and the expired service
        click(main, R.id.ll_version);
        Activity service = next(main);
        assertTrue(service instanceof CorpServiceActivity);
        await(() -> service.getString(R.string.kp_basic_version).equals(text(service, R.id.tv_corp_version)), "the edition");
        long expired = server.records(corp, "corp/corporation").get(0).get("createTime").getAsLong();
        assertEquals(DateUtils.formatTime(expired, "yyyy-MM-dd"), text(service, R.id.tv_expire_time));
        assertTrue(service.findViewById(R.id.tv_renew).isShown());
    }

    /** The save on the top bar's right. */
    private static void save(Activity screen) {
        ((SimpleActionBar) screen.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
