package com.cytatix.operator.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("availableStockFlag", 1); // the company counts available stock
        server.put(corp, "corp/corporation/setting", setting);
        server.put(corp, "corp/warehouse", json("{warehouseName: 'Main store', warehouseStatus: 1}"));
        long north = server.put(corp, "corp/warehouse", json("{warehouseName: 'North depot', warehouseStatus: 1}")).get("warehouseId").getAsLong();
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_cloud_setting);
        Activity cloud = next(settings);
        await(() -> server.received("corp/product/setting/get").size() > 1,
                "the cloud settings");
        await(() -> !cloud.isFinishing(), "the cloud settings open");

        // E60: the lowest order amount of the store, 150
        click(cloud, R.id.sj_lowest_orderplacing_amount);
        Activity minMoney = next(cloud);
        await(() -> minMoney.findViewById(R.id.et_text).isShown(), "the amount field");
        type(minMoney, R.id.et_text, "150");
        save(minMoney, R.id.simple_text_action_bar);
        returnResult(cloud, minMoney);
        assertEquals(150.0, server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);

        // E61: a shipping fee of 8, free from 200; first a fixed fee with no amount, refused
        click(cloud, R.id.sj_shipping_config);
        Activity shipping = next(cloud);
        await(() -> !server.received("corp/shipping_config/get").isEmpty(), "the shipping rule");
        click(shipping, R.id.rl_fixed_shipping);
        save(shipping, R.id.top_bar);
        assertEquals(shipping.getString(R.string.please_input_valid_base_fee), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("corp/shipping_config/update").isEmpty());
        click(shipping, R.id.rl_free_threshold);
        ClickableSpan[] amounts = spans(shipping, R.id.tv_free_threshold_value);
        amounts[0].onClick(shipping.findViewById(R.id.tv_free_threshold_value));
        enter(shipping, shipping.getString(R.string.base_shipping_fee), "8");
        amounts = spans(shipping, R.id.tv_free_threshold_value);
        amounts[1].onClick(shipping.findViewById(R.id.tv_free_threshold_value));
        enter(shipping, shipping.getString(R.string.free_shipping_threshold), "200");
        save(shipping, R.id.top_bar);
        await(shipping::isFinishing, "the shipping rule saved");
        JsonObject rule = server.records(corp, "corp/shipping_config").get(0);
        assertEquals(2, rule.get("feeType").getAsInt());
        assertEquals(8.0, rule.get("baseFee").getAsDouble(), 0.001);
        assertEquals(200.0, rule.get("freeThreshold").getAsDouble(), 0.001);

        // E62: the store shows available stock, from the North depot only, and the brand among its attributes
        click(cloud, R.id.ll_stock_type);
        Activity stockType = next(cloud);
        await(() -> stockType.findViewById(R.id.ll_available_stock).isShown(), "the stock types");
        click(stockType, R.id.ll_available_stock);
        stockType.onBackPressed();
        returnResult(cloud, stockType);
        await(() -> server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreStockType").getAsInt() == 1, "the stock type kept");

        click(cloud, R.id.sj_cloud_warehouse);
        Activity warehouses = next(cloud);
        RecyclerView rows = warehouses.findViewById(R.id.rv_warehouse);
        await(() -> rows.getChildCount() == 2, "the warehouses");
        clickText(rows, "North depot");
        save(warehouses, R.id.top_bar);
        returnResult(cloud, warehouses);
        JsonObject kept = server.records(corp, "corp/corporation/setting").get(0);
        assertEquals(String.valueOf(north), kept.get("cloudStoreWarehouseIds").getAsString());
        assertEquals(1, kept.get("cloudStoreStockType").getAsInt()); // the earlier changes stay
        assertEquals(150.0, kept.get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);

        click(cloud, R.id.sj_shop_show_attr);
        Activity attrs = next(cloud);
        RecyclerView attrRows = attrs.findViewById(R.id.rv_list);
        await(() -> shows(attrRows, "Brand"), "the attributes");
        View brand = attrRows.getChildAt(0);
        for (int i = 0; i < attrRows.getChildCount(); i++) {
            if (shows(attrRows.getChildAt(i), "Brand")) brand = attrRows.getChildAt(i);
        }
        brand.findViewById(R.id.switchCompat).performClick();
        await(() -> !server.received("corp/product/cloud/attr/update").isEmpty(), "the attribute saved");
        attrs.finish();
        assertTrue(server.received("corp/product/cloud/attr/update").get(0).contains("Brand"));
        // opened again, the brand shows switched on
        click(cloud, R.id.sj_shop_show_attr);
        Activity again = next(cloud);
        RecyclerView againRows = again.findViewById(R.id.rv_list);
        await(() -> shows(againRows, "Brand"), "the attributes again");
        for (int i = 0; i < againRows.getChildCount(); i++) {
            View row = againRows.getChildAt(i);
            assertEquals(shows(row, "Brand"), ((CompoundButton) row.findViewById(R.id.switchCompat)).isChecked());
        }
    }

    /** The clickable amounts of a text view, in order. */
    static ClickableSpan[] spans(Activity screen, int id) {
        CharSequence text = ((TextView) screen.findViewById(id)).getText();
        return ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
    }

    /** Types value into the input dialog titled title and confirms it. */
    static void enter(Activity screen, String title, String value) {
        View dialog = dialogShowing(screen, title);
        ((TextView) dialog.findViewById(R.id.et_content)).setText(value);
        dialog.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }
}
