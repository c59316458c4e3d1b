package com.cytatix.operator.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base of the purchasing, stock and supplier jobs' tests: a company using stock and suppliers (the
 * full edition, with its stock and supplier modules switched on and one warehouse), its owner
 * logged in from the launcher, and the warehouse main screen opened from the drawer. The screens
 * run on a tall phone, where the long forms and lists of these screens have room for their rows.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public abstract class StockDriver extends AppDriver {

    protected static final String PHONE = "13800000021";
    protected long corpId;

    /** Registers the company on the stand-in, logs its owner in, and opens the warehouse screen from the drawer. */
    protected Activity openWarehouse() {
        corpId = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        JsonObject corp = server.records(corpId, "corp/corporation").get(0);
        corp.addProperty("corpVersion1", 1); // the full (stock and warehouse) edition
        server.put(corpId, "corp/corporation", corp);
        JsonObject setting = server.records(corpId, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 1 | 2 | 256); // stock, suppliers, replenishment reference
        server.put(corpId, "corp/corporation/setting", setting);
        server.put(corpId, "corp/warehouse", json("{warehouseName: 'Main warehouse', warehouseStatus: 1}"));
        server.put(corpId, "corp/pay_type", json("{payTypeName: 'Cash', payTypeStatus: 1}"));
        beforeLogin();
        Activity sale = loginWithPassword(PHONE, "secret-1");
        atSaleScreen(sale);
        click(sale, R.id.tv_warehouse);
        return next(sale);
    }

    protected long warehouseId() {
        JsonObject w = server.records(corpId, "corp/warehouse").get(0);
        return w.has("warehouseId") ? w.get("warehouseId").getAsLong() : w.get("id").getAsLong();
    }

    protected JsonObject product(String name) {
        return server.records(corpId, "product/product_v2").stream()
                .filter(p -> p.get("productName").getAsString().equals(name)).findFirst().get();
    }

    /** A product holding stock in the main warehouse, in the shape the product screens read: one SKU and one unit. */
    protected JsonObject putStocked(String name, String number, double price, double stock, double alarm) {
        long skuId = 90_000 + server.records(corpId, "product/product_v2").size();
        long wh = warehouseId();
        JsonObject p = server.put(corpId, "product/product_v2", json("{productName: '" + name + "', productNo: '" + number
                + "', productStatus: 1, productCostPrice: " + price + ", productStock: " + stock + ", alarmStockCount: " + alarm + ","
                + " unitList: [{unitName: 'box', unitRatio: 1, purchasePrice: " + price + ", priceList: [{price: " + (price + 6) + "}]}],"
                + " stocks: [{warehouseId: " + wh + ", warehouseName: 'Main warehouse', stock: " + stock + "}],"
                + " productSkuModels: [{skuId: " + skuId + ", skuNo: '" + number + "', purchasePrice: " + price + ","
                + " stocks: [{warehouseId: " + wh + ", stock: " + stock + "}]}]}"));
        p.addProperty("productId", p.get("id").getAsLong());
        return server.put(corpId, "product/product_v2", p);
    }

    /** What a test puts into the company before its owner logs in (the settings read at login). */
    protected void beforeLogin() {
    }

    /** What a test does at the sale screen before the warehouse screen opens (sales orders made there). */
    protected void atSaleScreen(Activity sale) {
    }

    /** The next screen that from starts, letting the app's delayed steps run as time passes. */
    static Activity nextLater(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        }, "an activity started by " + from);
        return open(started[0]);
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Clicks the right part of a screen's title bar (add, save, more). */
    static void clickTitleRight(Activity a, int barId) {
        ((SimpleActionBar) a.findViewById(barId)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into a labelled input row of a form. */
    static void typeItem(Activity a, int id, String text) {
        ((SettingEditItem) a.findViewById(id)).getEditText().setText(text);
    }

    /** The root view of the newest shown pop-up window (a menu) that shows text. */
    static View popupShowing(String text) {
        return windowShowing(text, false);
    }

    /** The root view of the newest shown window (a dialog, a menu) with a text containing part. */
    static View windowContaining(String part) {
        return windowShowing(part, true);
    }

    private static View windowShowing(String text, boolean part) {
        View[] found = new View[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<View> roots = windowRoots();
            Collections.reverse(roots);
            for (View root : roots) {
                if (root.isShown() && (part ? containing(root, text) != null : shows(root, text))) {
                    found[0] = root;
                    return true;
                }
            }
            return false;
        }, "a window showing " + text);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            synchronized (instance) {
                return new ArrayList<>((List<View>) views.get(instance));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows a text containing part, letting the app's delayed refreshes run as time passes. */
    protected static TextView awaitText(Activity a, String part) {
        return awaitText(a.getWindow().getDecorView(), part);
    }

    protected static TextView awaitText(View root, String part) {
        TextView[] found = new TextView[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (found[0] = containing(root, part)) != null;
        }, "a text containing " + part);
        return found[0];
    }

    /** Clicks the shown text containing part where its view or the nearest parent takes clicks (a list row). */
    protected static void clickContaining(View root, String part) {
        clickTarget(awaitText(root, part)).performClick();
        ShadowLooper.idleMainLooper();
    }
}
