package com.cytatix.operator.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Product job H128: the product settings are changed from the settings screen and kept: the switch
 * that syncs products automatically, saved, is on again when the screen is opened anew.
 */
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
public class ProductSettingsTest extends AppDriver {

    private static final String PHONE = "13800000022";
    private static final String PASSWORD = "secret-22";

    @Test
    public void productSettingsAreChangedAndKept() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        Activity settings = openSettings(sale);

        Activity productSettings = openProductSettings(settings);
        CompoundButton autoSync = productSettings.findViewById(R.id.sc_auto_sync);
        assertFalse(autoSync.isChecked());
        autoSync.performClick();
        await(() -> (flag(server.records(corp, "corp/product/setting").get(0)) & 1024) != 0, "the setting saved");
        productSettings.finish();

        Activity again = openProductSettings(settings);
        assertTrue(((CompoundButton) again.findViewById(R.id.sc_auto_sync)).isChecked());
    }

    private static long flag(JsonObject setting) {
        return setting.has("productFlag") ? setting.get("productFlag").getAsLong() : 0;
    }

    private static Activity openProductSettings(Activity settings) {
        click(settings, R.id.sji_product_setting);
        Activity productSettings = next(settings);
        await(() -> productSettings.findViewById(R.id.sc_auto_sync).isShown(), "the product settings");
        return productSettings;
    }
}
