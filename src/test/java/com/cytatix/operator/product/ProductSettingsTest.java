package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Product job H128: the product settings are changed from the settings screen and kept: the switch
 * that syncs products automatically, saved, is on again when the screen is opened anew; H106: a
 * category is added in the category management those settings open.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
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

        // H106: a category is added in the product settings' category management
        click(again, R.id.sji_product_category);
        Activity categories = next(again);
        ((SimpleActionBar) categories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        View dialog = ProductCatalogTest.dialogWith(R.id.et_content);
        ((TextView) dialog.findViewById(R.id.et_content)).setText("Snacks");
        dialog.findViewById(R.id.tv_ok).performClick();
        await(() -> shows(categories.findViewById(R.id.rv_goods_category), "Snacks"), "the new category listed");
        assertEquals("Snacks", server.records(corp, "product/category").get(0).get("categoryName").getAsString());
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
