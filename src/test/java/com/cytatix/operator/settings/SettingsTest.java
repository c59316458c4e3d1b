package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.process.ProcessDetailActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.search.SettingSearchActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.stub.backend.BackendServer;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs S280-S288: the settings open from the drawer and a setting is found by search; the sale,
 * billing, decimal, more, language and voice broadcast settings are changed and kept when their
 * screen is opened again; the about and privacy pages and the download centre open; a process's
 * detail takes a factory from the supplier picker.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class SettingsTest extends AppDriver {

    private static final String PHONE = "13800000017";
    private static final String PASSWORD = "secret-17";

    @Test
    public void settingsAreFoundChangedAndKept() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        giveAttributes(server, corp);
        openScanPay(server, corp);
        Activity main = loginWithPassword(PHONE, PASSWORD);

        // S280: the settings from the drawer; a setting found by its words leads to its screen
        Activity settings = openSettings(main);
        assertTrue(settings instanceof SettingActivity);
        ((SimpleActionBar) settings.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity search = next(settings);
        assertTrue(search instanceof SettingSearchActivity);
        type(search, R.id.et_search, "placing");
        ShadowLooper.idleMainLooper();
        clickText(search.findViewById(R.id.rv_result), search.getString(R.string.order_placing_setting));
        Activity sale = next(search);
        assertTrue(sale instanceof SaleSettingActivity);
        search.finish();

        // S281: sale settings, show the last price; S282: billing, amount received as receivable
        // and the default order quantity
        await(() -> sale.findViewById(R.id.tb_show_last_price).isShown(), "the sale settings");
        assertFalse(checked(sale, R.id.tb_show_last_price));
        toggle(sale, R.id.tb_show_last_price);
        awaitSaves(1);
        toggle(sale, R.id.tb_eq_receivable);
        awaitSaves(2);
        click(sale, R.id.tv_default_qty);
        View qty = dialogShowing(sale, sale.getString(R.string.default_order_qty));
        ((android.widget.TextView) qty.findViewById(R.id.et_content)).setText("5");
        qty.findViewById(R.id.tv_ok).performClick();
        awaitSaves(3);
        sale.finish();
        Activity sale2 = openSaleSettings(settings);
        await(() -> "5".equals(text(sale2, R.id.tv_default_qty)), "the kept default quantity");
        com.cytatix.operator.sale.SalesCartTest.screenshot(sale2.findViewById(R.id.scroll_view), "sale_settings"); // S281's rows, to be looked at
        assertTrue(checked(sale2, R.id.tb_show_last_price));
        assertTrue(checked(sale2, R.id.tb_eq_receivable));
        sale2.finish();

        // S283: quantity decimal places; S284: more settings, DNS and cache
        click(settings, R.id.sji_more_setting);
        Activity more = next(settings);
        assertTrue(more instanceof MoreSettingActivity);
        click(more, R.id.sji_quantity_decimal);
        Activity decimal = next(more);
        clickText(decimal.findViewById(R.id.rv_number_decimal), "0.000");
        returnResult(more, decimal);
        assertTrue(server.received("corp/corporation/setting/system/update").get(0).contains("\"qualityPrecision\":3"));
        toggle(more, R.id.sc_ali_dns);
        click(more, R.id.sji_clear_cache);
        clickText(dialogShowing(more, more.getString(R.string.clear_cache_tips_content)), more.getString(R.string.clear_cache_tips_confirm));
        await(() -> more.getString(R.string.clear_cache_hint).equals(ShadowToast.getTextOfLatestToast()), "the cache cleared");

        // S286: voice broadcast of scan payments, from the more settings
        click(more, R.id.sji_voice_broadcast);
        Activity voice = next(more);
        assertTrue(voice instanceof VoiceBroadcastActivity);
        assertTrue(voice.findViewById(R.id.sc_sweep_payment_code).isShown());
        toggle(voice, R.id.sc_sweep_payment_code);
        await(() -> !server.received("corp/staff_conf/upsert_voice_broadcast").isEmpty(), "the voice broadcast saved");
        voice.finish();
        more.finish();

        click(settings, R.id.sji_more_setting);
        Activity more2 = next(settings);
        await(() -> "0.000".equals(((SettingJumpItem) more2.findViewById(R.id.sji_quantity_decimal)).getValue()), "the kept decimals");
        assertTrue(checked(more2, R.id.sc_ali_dns));
        click(more2, R.id.sji_voice_broadcast);
        Activity voice2 = next(more2);
        await(() -> checked(voice2, R.id.sc_sweep_payment_code), "the kept voice broadcast");
        voice2.finish();
        more2.finish();

        // S287: the about page with the company and user, the privacy pages
        click(settings, R.id.sji_about);
        Activity about = next(settings);
        assertTrue(about instanceof AboutActivity);
        assertEquals("Acme Trading", ((SettingJumpItem) about.findViewById(R.id.sji_current_corporation)).getValue());
        assertEquals("Ann", ((SettingJumpItem) about.findViewById(R.id.sji_current_user)).getValue());
        about.finish();
        click(settings, R.id.tv_terms_of_service);
        assertTrue(next(settings) instanceof KPTermsOfServiceWebViewActivity);
        click(settings, R.id.tv_personal_information_collection);
        assertTrue(next(settings) instanceof KPTermsOfServiceWebViewActivity);

        // S285: language, kept when the app comes back
        click(settings, R.id.sji_language);
        Activity language = next(settings);
        assertTrue(language instanceof LanguageSettingActivity);
        clickText(language.findViewById(R.id.rv_number_decimal), "English");
        Activity main2 = next(next(language));
        assertEquals(3, SpUtil.getDefaultPreferences().getInt("LanguageId", 0));
        Activity settings2 = openSettings(main2);
        assertEquals("English", ((SettingJumpItem) settings2.findViewById(R.id.sji_language)).getValue());

        // S288: the download centre from the drawer shows the stand-in's task list
        click(main2, R.id.ll_download_task);
        Activity downloads = next(main2);
        assertTrue(downloads instanceof DownloadTaskActivity);
        await(() -> !server.received("task/task_app/list").isEmpty(), "the download tasks");
        downloads.finish();

        // S284: the font size of a large screen, kept when the app comes back
        RuntimeEnvironment.setQualifiers("+large");
        click(settings2, R.id.sji_more_setting);
        Activity more3 = next(settings2);
        assertTrue(more3.findViewById(R.id.sji_tablet_font).isShown());
        click(more3, R.id.sji_tablet_font);
        String medium = more3.getString(R.string.medium);
        clickListItem(dialogShowing(more3, medium), medium);
        Activity main3 = next(next(more3));
        Activity settings3 = openSettings(main3);
        click(settings3, R.id.sji_more_setting);
        Activity more4 = next(settings3);
        assertEquals(medium, ((SettingJumpItem) more4.findViewById(R.id.sji_tablet_font)).getValue());

        // a process's detail takes a factory from the supplier picker, which hands back the picked ids
        long farm = server.put(corp, "crm/supplier", JsonParser.parseString("{companyName: 'Tea Farm', supplierStatus: 1, tradeCollect: {}}").getAsJsonObject()).get("id").getAsLong();
        ProdProcess sewing = new ProdProcess();
        sewing.setProcessId(server.put(corp, "salesbooster/prod_process", JsonParser.parseString("{processName: 'Sewing'}").getAsJsonObject()).get("id").getAsLong());
        Activity process = open(new Intent(more4, ProcessDetailActivity.class).putExtra("process", SerializeUtils.serialize(sewing)));
        click(process, R.id.ll_add);
        Activity picker = next(process);
        clickText(picker.getWindow().getDecorView(), "Tea Farm");
        click(picker, R.id.tv_save);
        returnResult(process, picker);
        await(() -> !server.received("salesbooster/prod_supplier_process_relation/add").isEmpty(), "the factory added");
        assertTrue(server.received("salesbooster/prod_supplier_process_relation/add").get(0).contains("\"supplierIds\":[" + farm + "]"));
    }

    /** Taps the row of a list view (a bottom list dialog's) that shows text. */
    static void clickListItem(View root, String text) {
        View row = textView(root, text);
        while (!(row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the app has saved the company's settings n times. */
    private void awaitSaves(int n) {
        await(() -> server.received("corp/corporation/setting/update").size() >= n, n + " settings saved");
    }

    static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    /** Taps a switch (a switch takes the tap without a click listener). */
    static void toggle(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The company's product attributes (the sale settings close without them), put in as the product settings hold them. */
    static void giveAttributes(BackendServer server, long corp) {
        JsonObject setting = server.records(corp, "corp/product/setting").get(0);
        JsonArray attrs = new JsonArray();
        attrs.add(JsonParser.parseString("{attrId: 1, attrKey: 'productBrand', attrKeyValue: 'Brand', attrStatus: 1}"));
        setting.add("attrList", attrs);
        server.put(corp, "corp/product/setting", setting);
    }

    /** The company's payment merchant, set up for scan payments (the voice broadcast of scan payments shows then). */
    static void openScanPay(BackendServer server, long corp) {
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.add("payConfigs", JsonParser.parseString("[{configStatus: 1, openType: 1}]"));
        server.put(corp, "corp/corporation/setting", setting);
    }
}
