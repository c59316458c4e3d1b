package com.cytatix.operator.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cloud store jobs E56-E65 from the launcher against the backend stand-in, for a company that
 * has bought the cloud store (the test's own setup marks the paid plugin bought).
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CloudStoreTest extends AppDriver {

    private static final String PHONE = "13800000056";
    private static final String PASSWORD = "secret-56";

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private long company() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpPlugin", 1); // the paid cloud store, bought
        company.addProperty("cloudStatus", 2);
        server.put(corp, "corp/corporation", company);
        return corp;
    }

    /** Clicks the right-hand action of a screen's action bar. */
    static void save(Activity screen, int bar) {
        ((SimpleActionBar) screen.findViewById(bar)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cloudStoreSettings() {
        long corp = company();
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_cloud_setting);
        Activity cloud = next(settings);
        await(() -> !server.received("corp/corporation/setting/list").isEmpty(), "the cloud settings");

        // E60: the lowest order amount of the store, 150
        click(cloud, R.id.sj_lowest_orderplacing_amount);
        Activity minMoney = next(cloud);
        await(() -> minMoney.findViewById(R.id.et_text).isShown(), "the amount field");
        type(minMoney, R.id.et_text, "150");
        save(minMoney, R.id.simple_text_action_bar);
        await(minMoney::isFinishing, "the amount saved");
        assertEquals(150.0, server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);
    }
}
