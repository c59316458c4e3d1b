package com.cytatix.operator.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.cloudstore.CloudStoreActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderMultipleSelectActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.MinProgramIncomeActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeBindActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.scan.ScanTest;
import com.cytatix.operator.utils.DeepLinkHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The cloud store jobs from the launcher against the backend stand-in (CloudRules), for a company
 * that has bought the paid cloud store (the test's own setup marks the plugin bought), in one walk:
 * E60 the store's lowest order amount and its sales shown; E61 a shipping fee rule (a fixed fee
 * with no amount refused with the app's own message); E62 the stock type, the store's warehouse,
 * the pictures' watermark and a product attribute; E57 the mini-program's income and its page; E56
 * the pending cloud orders by pay state, two confirmed in a batch (none picked refused with the
 * app's message); E58 a visitor of the store made a customer; E59 the store's card (opened by name:
 * nothing opens it); E64 the marketing tools in the app's web view; E65 a store QR stand read by
 * the camera and bound with its handler (an unknown code refused with the server's message); E63
 * the store's order style edited from the e-bill template settings and kept.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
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
    public void cloudStoreJobs() throws Exception {
        long corp = company();
        long now = System.currentTimeMillis();
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("availableStockFlag", 1); // the company counts available stock
        server.put(corp, "corp/corporation/setting", setting);
        server.put(corp, "corp/industry_config", json("{cloudSetting: 65536}")); // the company's industry watermarks its pictures
        server.put(corp, "corp/warehouse", json("{warehouseName: 'Main store', warehouseStatus: 1}"));
        long north = server.put(corp, "corp/warehouse", json("{warehouseName: 'North depot', warehouseStatus: 1}")).get("warehouseId").getAsLong();
        // two orders placed in the cloud store, waiting to be confirmed (one paid), and one sale order of the app
        long dan = cloudOrder(corp, "YD701", "Dan Hill", 120, 1, now - 60_000);
        long eve = cloudOrder(corp, "YD702", "Eve Moss", 80, 3, now - 30_000);
        server.put(corp, "order/sale_order", json("{orderNum: 'XS703', customerName: 'Ann Shop', receivable: 50, source: 1,"
                + " orderStatus: 0, createTime: " + now + ", completeStatusTime: " + now + "}"));
        // what the mini-program's red packets earned, and a visitor of the store who has not registered
        server.put(corp, "marketing/min_program_bom", json("{status: 3, taskMoney: 12.5}"));
        server.put(corp, "crm/customer/corp/store/visit", json("{visitId: 9001, visitTime: " + now + ", visitCloudSwitchType: 1,"
                + " customerEntity: {customerId: 0, customerName: 'Guest Lee', customerPhone: '13911112222', visitNum: 3},"
                + " addressEntity: {}}"));
        // a printed store QR stand of 20 codes, not yet bound to any company
        server.put(0, "marketing/marketing/store_code", json("{code: 'KP8801', bundleId: 77, bundleNum: 20, formatter: 'A5',"
                + " unit: 'pcs', status: 0}"));
        // the store's order style (a narrow one), as the company's templates hold it
        long template = server.put(corp, "corp/print/template", json("{name: 'Store order', templateType: 1, mediaSize: 2,"
                + " head: {field: [{name: 'Customer', type: 101, show: true}]}, body: {field: []},"
                + " foot: {field: [{name: 'Total', type: 301, show: true}]}}")).get("templateId").getAsLong();
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        settingsJobs(corp, sale, north);
        orderAndVisitorJobs(corp, sale, dan, eve);
        cardMarketingAndStandJobs(corp, sale);
        templateJob(corp, sale, template);
    }

    /** E63 from the settings' e-bill templates: the store's order style previewed, edited (its elements in reverse) and kept. */
    private void templateJob(long corp, Activity sale, long template) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermissions());
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_electronic_billing_template_setting);
        Activity bills = next(settings);
        click(bills, R.id.sj_order_style);
        Activity preview = next(bills);
        String picture = loadedUrl(preview);
        assertTrue(picture, picture.startsWith("file://") && picture.endsWith("previewTemplate.jpg")); // the style's picture, drawn by the stand-in
        ((SimpleActionBar) preview.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick(); // edit
        ShadowLooper.idleMainLooper();
        Activity edit = next(preview);
        assertTrue(edit instanceof EditCloudTemplateActivity);
        click(edit, R.id.sji_element_order);
        Activity order = next(edit);
        clickText(order.getWindow().getDecorView(), order.getString(R.string.reverse_order));
        await(order::isFinishing, "the order chosen");
        save(edit, R.id.action_bar);
        await(edit::isFinishing, "the style saved");
        JsonObject kept = null;
        for (JsonObject t : server.records(corp, "corp/print/template")) {
            if (t.get("templateId").getAsLong() == template) kept = t;
        }
        assertEquals(1, kept.get("elementOrder").getAsInt());
        assertEquals(2, server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreTemplateStyle").getAsInt());
    }

    /** E60-E62 from the settings' cloud store row. */
    private void settingsJobs(long corp, Activity sale, long north) {
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_cloud_setting);
        Activity cloud = next(settings);
        await(() -> server.received("corp/product/setting/get").size() > 1,
                "the cloud settings");
        loaded(cloud);
        await(() -> !cloud.isFinishing(), "the cloud settings open");

        // E60: the lowest order amount of the store, 150
        click(cloud, R.id.sj_lowest_orderplacing_amount);
        Activity minMoney = next(cloud);
        loaded(minMoney);
        type(minMoney, R.id.et_text, "150");
        save(minMoney, R.id.simple_text_action_bar);
        returnResult(cloud, minMoney);
        assertEquals(150.0, server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);

        // and the store shows each product's total sales
        click(cloud, R.id.sj_shop_show_order_count);
        Activity sales = next(cloud);
        loaded(sales);
        click(sales, R.id.ll_display_sales);
        save(sales, R.id.top_bar);
        returnResult(cloud, sales);
        long flag = server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreFlag").getAsLong();
        assertEquals(1 << 6, flag & (7 << 5)); // bit 6 of the three: the total sales
        assertEquals(150.0, server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);

        // E61: a shipping fee of 8, free from 200; first a fixed fee with no amount, refused
        click(cloud, R.id.sj_shipping_config);
        Activity shipping = next(cloud);
        loaded(shipping);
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
        assertTrue(text(shipping, R.id.tv_free_threshold_value).matches("Shipping fee 8(\\.0+)?, free on orders of 200(\\.0+)? or more"));
        save(shipping, R.id.top_bar);
        await(shipping::isFinishing, "the shipping rule saved");
        JsonObject rule = server.records(corp, "corp/shipping_config").get(0);
        assertEquals(2, rule.get("feeType").getAsInt());
        assertEquals(8.0, rule.get("baseFee").getAsDouble(), 0.001);
        assertEquals(200.0, rule.get("freeThreshold").getAsDouble(), 0.001);

        // E62: the store shows available stock, from the North depot only, and the brand among its attributes
        click(cloud, R.id.ll_stock_type);
        Activity stockType = next(cloud);
        loaded(stockType);
        click(stockType, R.id.ll_available_stock);
        stockType.onBackPressed();
        returnResult(cloud, stockType);
        await(() -> server.records(corp, "corp/corporation/setting").get(0).get("cloudStoreStockType").getAsInt() == 1, "the stock type kept");

        click(cloud, R.id.sj_cloud_warehouse);
        Activity warehouses = next(cloud);
        RecyclerView rows = warehouses.findViewById(R.id.rv_warehouse);
        loaded(warehouses);
        await(() -> rows.getChildCount() == 2, "the warehouses");
        clickText(rows, "North depot");
        save(warehouses, R.id.top_bar);
        returnResult(cloud, warehouses);
        JsonObject kept = server.records(corp, "corp/corporation/setting").get(0);
        assertEquals(String.valueOf(north), kept.get("cloudStoreWarehouseIds").getAsString());
        assertEquals(1, kept.get("cloudStoreStockType").getAsInt()); // the earlier changes stay
        assertEquals(150.0, kept.get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);

        // the product pictures' watermark (saved by its screen, then by the settings screen it returns to)
        int saves = server.received("corp/corporation/setting/update").size();
        click(cloud, R.id.sj_watermark);
        Activity watermark = next(cloud);
        type(watermark, R.id.et_watermark, "Acme Trading");
        save(watermark, R.id.top_bar);
        returnResult(cloud, watermark);
        await(() -> server.received("corp/corporation/setting/update").size() == saves + 2, "the watermark kept");
        assertEquals("Acme Trading", server.records(corp, "corp/corporation/setting").get(0).get("productImageWatermark").getAsString());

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

    /** E56-E58 from the sale screen's order and customer tabs. */
    private void orderAndVisitorJobs(long corp, Activity sale, long dan, long eve) throws IOException {
        sale.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.pending_cloud_order));
        RecyclerView cloudOrders = sale.findViewById(R.id.rv_shop_order);
        await(() -> shows(cloudOrders, "Dan Hill") && shows(cloudOrders, "Eve Moss"), "the pending cloud orders");
        assertTrue(!shows(cloudOrders, "Ann Shop")); // the app's own order is no cloud order
        // by pay state: the paid tab holds Eve's paid order only
        View payTabs = sale.findViewById(R.id.slidingTabLayout);
        clickText(payTabs, sale.getString(R.string.paid));
        await(() -> !shows(cloudOrders, "Dan Hill") && shows(cloudOrders, "Eve Moss"), "the paid cloud orders");
        clickText(payTabs, sale.getString(R.string.all));
        await(() -> shows(cloudOrders, "Dan Hill") && shows(cloudOrders, "Eve Moss"), "all the pending cloud orders");

        // E57: the mini-program's income shows what it earned, and its page opens in the app's web view
        await(() -> sale.findViewById(R.id.ll_min_program).isShown(), "the mini-program's income");
        assertTrue(((TextView) sale.findViewById(R.id.tv_min_program)).getText().toString().startsWith("12.50"));
        click(sale, R.id.ll_min_program);
        Activity income = next(sale);
        assertTrue(income instanceof MinProgramIncomeActivity);
        assertPage(income, KpOperatorApiManager.getInstance().getBaseUrl("webview.") + "#/redpack/income?corpId=" + corp);
        income.finish();

        // E56: both cloud orders confirmed in one batch
        clickInRow(cloudOrders, "Dan Hill", R.id.ll_multiple_choice);
        Activity batch = next(sale);
        assertTrue(batch instanceof CloudOrderMultipleSelectActivity);
        RecyclerView picks = batch.findViewById(R.id.rv_shop_order);
        await(() -> shows(picks, "Dan Hill") && shows(picks, "Eve Moss"), "the orders to pick");
        click(batch, R.id.tv_batch_confirm); // none picked yet: refused with the app's own message
        assertEquals(batch.getString(R.string.choose_order), ShadowToast.getTextOfLatestToast());
        clickInRow(picks, "Dan Hill", R.id.iv_multiple);
        clickInRow(picks, "Eve Moss", R.id.iv_multiple);
        click(batch, R.id.tv_batch_confirm);
        clickText(dialogShowing(batch, String.format(batch.getString(R.string.cloud_order_batch_confirm_hint), "2")),
                batch.getString(R.string.confirm));
        await(() -> !server.received("order/sale_order/batch_confirm").isEmpty(), "the batch confirmed");
        await(() -> !shows(picks, "Dan Hill") && !shows(picks, "Eve Moss"), "the confirmed orders gone from the pending list");
        for (JsonObject o : server.records(corp, "order/sale_order")) {
            long id = o.get("orderId").getAsLong();
            assertEquals(id == dan || id == eve ? 2 : 0, o.get("orderStatus").getAsInt() & 2);
        }
        batch.finish();

        // E58: the store's visitor list shows the visitor, who is made a customer
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.visitor1));
        RecyclerView visitors = sale.findViewById(R.id.rv_visitor);
        await(() -> shows(visitors, "Guest Lee"), "the store's visitor");
        assertTrue(shows(sale.getWindow().getDecorView(), String.format(sale.getString(R.string.visitor_tourist_num_format), 1)));
        clickInRow(visitors, "Guest Lee", R.id.iv_order_placing);
        await(() -> server.records(corp, "crm/customer/customer").stream().anyMatch(c -> c.get("visitId").getAsLong() == 9001),
                "the visitor made a customer");
        JsonObject customer = server.records(corp, "crm/customer/customer").get(0);
        assertEquals("Guest Lee", customer.getAsJsonObject("customerEntity").get("customerName").getAsString());
        await(() -> shows(sale.getWindow().getDecorView(), String.format(sale.getString(R.string.visitor_customer_num_format), 1)),
                "the visitor counted among the customers");
    }

    /** E59 (opened by name), E64 from the drawer, E65 from the settings' company management. */
    private void cardMarketingAndStandJobs(long corp, Activity sale) throws IOException {

        // E59 (nc): the store's card shows the company and its staff member with the store's mini-program code
        Activity card = open(new Intent(sale, CloudStoreActivity.class));
        await(() -> "Acme Trading".contentEquals(((TextView) card.findViewById(R.id.store_name)).getText()), "the store's name");
        await(() -> ((ImageView) card.findViewById(R.id.iv_code)).getDrawable() != null, "the store's code");
        assertEquals("Ann", text(card, R.id.tv_staff_name));
        assertTrue(server.received("corp/corporation/wx/qr_code").get(0).contains("pages/main/index"));
        card.finish();

        // E64: the marketing tools open in the app's web view, from the drawer's two rows
        click(sale, R.id.rl_marketing);
        Activity marketing = next(sale);
        String tools = assertPage(marketing, KpOperatorApiManager.getInstance().getBaseUrl("webview.") + "?");
        assertTrue(tools, tools.endsWith("#/marketing-tools") && tools.contains("corpId=" + corp));
        marketing.finish();
        click(sale, R.id.rl_marketing_touch);
        Activity touch = next(sale);
        assertPage(touch, DeepLinkHelper.INSTANCE.getBaseUrl() + "scene=1");
        touch.finish();

        // E65: the stand's code, read by the camera, is bound to the company with Ann handling its customers
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_corp_manger);
        Activity corpManager = next(settings);
        click(corpManager, R.id.sji_store_code_bind);
        Activity stands = next(corpManager);
        // a code that is no store stand's: the server's message, and no bind screen
        click(stands, R.id.tv_scan_bind);
        scan(stands, "https://api.stock.example/wxa/store/KP0000");
        await(() -> "No store QR stand has this code".equals(ShadowToast.getTextOfLatestToast()), "the unknown code refused");
        assertEquals(null, shadowOf(stands).getNextStartedActivity());
        click(stands, R.id.tv_scan_bind);
        scan(stands, "https://api.stock.example/wxa/store/KP8801");
        Activity bind = next(stands);
        assertTrue(bind instanceof StoreCodeBindActivity);
        assertEquals(String.format(bind.getString(R.string.store_code_spec_format), "A5"), text(bind, R.id.tv_store_code_spec));
        await(() -> "Ann".equals(text(bind, R.id.tv_handler_person)), "the default handler");
        com.cytatix.operator.sale.SalesCartTest.screenshot(bind, "store_code_bind"); // the bind screen, to be looked at
        click(bind, R.id.tv_bind);
        returnResult(stands, bind);
        // the list screen takes the camera's code twice (its scan callback and ScanActivity's own result
        // handling), so a second bind screen for the same stand was started: it is left unopened
        assertEquals(StoreCodeBindActivity.class.getName(), shadowOf(stands).getNextStartedActivity().getComponent().getClassName());
        RecyclerView bound = stands.findViewById(R.id.rv_store_code);
        await(() -> shows(bound, String.format(stands.getString(R.string.store_code_number_format2), 20, "Ann")), "the bound stand");
        JsonObject stand = server.records(corp, "marketing/marketing/corp_bind").get(0);
        assertEquals("KP8801", stand.get("code").getAsString());
        assertEquals(server.records(corp, "corp/staff").get(0).get("staffId").getAsLong(), stand.get("defaultHandleStaff").getAsLong());
        assertEquals(1, server.records(0, "marketing/marketing/store_code").get(0).get("status").getAsInt());
    }

    /** The scan screen that from started reads a QR code of text held up to the camera, hands it back and is closed. */
    private static void scan(Activity from, String text) {
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<QRCodeActivity> camera = Robolectric.buildActivity(QRCodeActivity.class, started).setup();
        RemoteView.present(ScanTest.code(BarcodeFormat.QR_CODE, text, 200, 200));
        returnResult(from, camera.get());
        camera.pause().stop().destroy();
    }

    private long cloudOrder(long corp, String number, String customer, double amount, int payStatus, long time) {
        return server.put(corp, "order/sale_order", json("{orderNum: '" + number + "', customerName: '" + customer + "',"
                + " receivable: " + amount + ", amount: " + amount + ", source: 2, orderStatus: 0, payStatus: " + payStatus
                + ", createTime: " + time + ", completeStatusTime: " + time + "}")).get("orderId").getAsLong();
    }

    /** The screen's web view loaded a page under prefix, which the stand-in serves; returns its address. */
    public static String assertPage(Activity screen, String prefix) throws IOException {
        String url = loadedUrl(screen);
        assertTrue(url, url.startsWith(prefix));
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace("#", "%23")).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("<!DOCTYPE html>"));
        }
        return url;
    }

    /** The address the screen's web view loaded. */
    public static String loadedUrl(Activity screen) {
        WebView[] w = new WebView[1];
        await(() -> (w[0] = webView(screen.getWindow().getDecorView())) != null && shadowOf(w[0]).getLastLoadedUrl() != null,
                "the page of " + screen);
        return shadowOf(w[0]).getLastLoadedUrl();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Waits until the screen's loading dialog (shown while it loads what it edits) is gone. */
    static void loaded(Activity screen) {
        await(() -> !((BaseBizActivity) screen).isLoadingShowing(), "the load of " + screen);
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
