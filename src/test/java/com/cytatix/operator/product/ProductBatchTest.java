package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Product jobs of the product list's batch mode: H102 (prices changed in a batch), H103 (a price
 * floor), H104 (a stock warning), H101 (products off and on the shelf), H123 (both in the quote
 * cart).
 */
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
public class ProductBatchTest extends AppDriver {

    private static final String PHONE = "13800000024";
    private static final String PASSWORD = "secret-24";

    @Test
    public void productsChangeInABatch() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpPlugin", 1); // the cloud store, where products go on and off the shelf
        company.addProperty("cloudStatus", 2);
        server.put(corp, "corp/corporation", company);
        product(corp, 501, "Green Tea", 25);
        product(corp, 502, "Oolong Tea", 40);
        Activity sale = loginWithPassword(PHONE, PASSWORD);

        // the order settings that price floors and stock warnings rest on, switched on
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_sale_order_setting);
        Activity saleSettings = next(settings);
        await(() -> !server.received("corp/product/setting/get").isEmpty(), "the order settings");
        saleSettings.findViewById(R.id.tb_limited_price).performClick();
        await(() -> !server.received("corp/corporation/setting/update").isEmpty(), "price floors switched on");
        saleSettings.findViewById(R.id.sc_stock_warning).performClick();
        await(() -> (num(server.records(corp, "corp/product/setting").get(0), "productFlag") & 16) != 0, "stock warnings switched on");
        saleSettings.finish();
        settings.finish();

        click(sale, R.id.tv_product);
        Activity list = next(sale);
        await(() -> ProductCatalogTest.listShows(list, "Oolong Tea"), "the products");

        // H102: both first prices up to 120% of themselves
        Activity batch = openBatch(list);
        Activity prices = option(batch, batch.getString(R.string.update_price1));
        click(prices, R.id.sj_select_base_price); // the base: the first price
        clickText(dialogShowing(prices, "Price 1"), "Price 1");
        RecyclerView priceRows = prices.findViewById(R.id.recycler_view);
        await(() -> shows(priceRows, "Price 1"), "the price rows");
        for (int i = 0; i < priceRows.getChildCount(); i++) {
            if (shows(priceRows.getChildAt(i).findViewById(R.id.tv_title), "Price 1")) {
                ((TextView) priceRows.getChildAt(i).findViewById(R.id.et_price)).setText("120");
            }
        }
        click(prices, R.id.tv_save);
        await(prices::isFinishing, "the new prices saved");
        assertEquals(30.0, price(corp, "Green Tea"), 0.001);
        assertEquals(48.0, price(corp, "Oolong Tea"), 0.001);

        // H103: a price floor of 20
        batch = reopen(list, batch);
        Activity floor = option(batch, batch.getString(R.string.set_selling_price_lower_limit));
        click(floor, R.id.view_fixed);
        type(floor, R.id.et_fixed, "20");
        click(floor, R.id.tv_save);
        await(floor::isFinishing, "the price floor saved");
        assertEquals(20.0, field(corp, "Oolong Tea", "productLimitPrice"), 0.001);

        // H104: a stock warning below 5
        batch = reopen(list, batch);
        Activity warning = option(batch, batch.getString(R.string.set_inventory_alert));
        click(warning, R.id.view_change);
        type(warning, R.id.et_qty, "5");
        click(warning, R.id.tv_save);
        await(warning::isFinishing, "the stock warning saved");
        assertEquals(5.0, field(corp, "Green Tea", "alarmStockCount"), 0.001);

        // H101: both products off the shelf, then back on
        for (int shelf : new int[]{0, 1}) {
            Activity screen = reopen(list, batch);
            batch = screen;
            run(screen, screen.getString(shelf == 0 ? R.string.offline_product : R.string.online_product));
            ProductCatalogTest.dialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
            await(screen::isFinishing, "the shelf change saved");
            assertEquals(shelf, num(byName(corp, "Green Tea"), "productStatus") & 1);
            assertEquals(shelf, num(byName(corp, "Oolong Tea"), "productStatus") & 1);
        }

        batch.finish();

        // H123: both products in the quote cart, at their new prices
        click(list, R.id.bt_batch_quote);
        Activity quote = next(list);
        await(() -> ProductCatalogTest.listShows(quote, "Oolong Tea"), "the products to quote");
        ProductCatalogTest.tapRow(quote, "Green Tea");
        ProductCatalogTest.tapRow(quote, "Oolong Tea");
        click(quote, R.id.ll_quote_cart);
        androidx.fragment.app.Fragment cart = ((androidx.fragment.app.FragmentActivity) quote).getSupportFragmentManager()
                .findFragmentByTag("quoteCartFragment");
        View cartRows = cart.getView().findViewById(R.id.rv_product);
        await(() -> shows(cartRows, "Green Tea") && shows(cartRows, "30.00") && shows(cartRows, "48.00"), "the quote cart");
    }

    /** Closes the batch screen and opens it anew with both products ticked. */
    private static Activity reopen(Activity list, Activity batch) {
        batch.finish();
        return openBatch(list);
    }

    /** Runs a batch option: from the bottom bar, else from its More menu; returns the screen it opens. */
    private static Activity option(Activity batch, String name) {
        run(batch, name);
        return next(batch);
    }

    private static void run(Activity batch, String name) {
        View bar = batch.findViewById(R.id.ll_bottom);
        if (shows(bar, name)) {
            clickText(bar, name);
        } else {
            clickText(bar, batch.getString(R.string.more));
            clickText(dialogShowing(batch, name), name);
        }
    }

    private double price(long corp, String name) {
        return byName(corp, name).getAsJsonArray("unitList").get(0).getAsJsonObject()
                .getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    private double field(long corp, String name, String key) {
        return byName(corp, name).get(key).getAsDouble();
    }

    private JsonObject byName(long corp, String name) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (p.get("productName").getAsString().equals(name)) return p;
        }
        throw new AssertionError("no product " + name);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    /** From the product list: batch mode, both products ticked. */
    private static Activity openBatch(Activity list) {
        tap(list.findViewById(R.id.sl_batch)); // the floating batch button
        Activity batch = next(list);
        await(() -> ProductCatalogTest.listShows(batch, "Oolong Tea"), "the products to choose");
        for (String name : new String[]{"Green Tea", "Oolong Tea"}) {
            ProductCatalogTest.tapRow(batch, name);
        }
        await(() -> "2".contentEquals(((TextView) batch.findViewById(R.id.tv_select_count)).getText()), "two products ticked");
        return batch;
    }

    /** A finger's tap on the view: down and up at its middle. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A product of the company with one unit and its first price (test setup, not the job). */
    private JsonObject product(long corp, long id, String name, double price) {
        return server.put(corp, "product/product_v2", JsonParser.parseString("{id: " + id + ", productId: " + id
                + ", productName: '" + name + "', unit1Name: 'Box', "
                + "unitList: [{unitId: 1, unitName: 'Box', unitRatio: 1, priceList: [{priceTypeCode: 1, price: " + price + "}]}], "
                + "productSkuModels: [{skuId: " + (id + 100) + ", elements: [], stocks: [], priceList: []}], productStatus: 1}").getAsJsonObject());
    }
}
