package com.cytatix.operator.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.widget.ShareStoreBottomDialog;
import com.cytatix.operator.widget.UpdateDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavenia.ui.view.JXInitActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The drawer's common rows (B17-B22), the messages and the push (T289-T291), from the launcher against the backend stand-in. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class CommonJobsTest extends FundDriver {

    private static final String PHONE = "13800000041";

    /**
     * B19: the published notice shows as a dialog after login; B18: the update check finds no newer
     * release (nothing downloaded); T289-T290: messages by type, one opened and read; B17 the
     * warehouse workspace, B21 the help centre, B22 the share-store card's code, B20 the chat; T291 a
     * bulletin pushed through the push stand-in shows.
     */
    @Test
    public void drawerRowsAndMessages() {
        long now = System.currentTimeMillis();
        server.put(0, "basic/bulletin", bulletin(0, 1, "Maintenance tonight", "The service pauses at 23:00", now));
        server.put(0, "basic/bulletin", bulletin(2, 0, "New price list", "Prices change on Monday", now));
        server.put(0, "basic/app_release", JsonParser.parseString("{platform: 1, releaseCode: '7.8.50', forceUpgradeFlag: 2, "
                + "releaseUrl: 'https://files.app.example/op-7.8.50.apk'}").getAsJsonObject()); // older than the app: no update
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the full version, with warehouses
        company.addProperty("corpPlugin", 1); // the cloud store
        company.addProperty("cloudStatus", 2);
        server.put(corp, "corp/corporation", company);
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'Main Store', storeStatus: 0}").getAsJsonObject());
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Warehouse', warehouseStatus: 1}").getAsJsonObject());
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 1); // the warehouse module
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        // B19: the notice bulletin
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View notice = dialogShowing(sale, "Maintenance tonight");
        assertTrue(shows(notice, "The service pauses at 23:00"));
        clickText(notice, sale.getString(R.string.close));

        // B18: the update check answered, no newer version
        await(() -> !server.received("basic/app_release/query/force_upgrade").isEmpty(), "the update check");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("no update offered", d instanceof UpdateDialog && d.isShowing());
        }

        // T291: a bulletin pushed through the push stand-in shows
        long pushed = server.put(corp, "basic/bulletin", bulletin(0, 1, "Stock count on Friday", "Please finish your orders by Thursday", now))
                .get("bulletinId").getAsLong();
        XGPushManager.pushTextMessage(sale, new XGPushTextMessage("Bulletin", "Stock count on Friday", "{\"t\": " + now
                + ", \"type\": 18, \"corpId\": " + corp + ", \"data\": {\"bulletins\": [{\"bulletinId\": " + pushed + ", \"type\": 0}]}}"));
        View pushedDialog = anyDialogShowing("Stock count on Friday");
        assertTrue(shows(pushedDialog, "Please finish your orders by Thursday"));
        clickText(pushedDialog, sale.getString(R.string.close));

        // T289-T290: messages by type
        click(sale, R.id.iv_msg);
        Activity messages = next(sale);
        await(() -> shows(messages.getWindow().getDecorView(), "1"), "one unread recommendation");
        clickText(messages.getWindow().getDecorView(), messages.getString(R.string.product_recommendation));
        Activity list = next(messages);
        clickRow(list.getWindow().getDecorView(), R.id.rv_list, "New price list");
        Activity detail = next(list);
        assertTrue(detail instanceof MessageDetailActivity);
        await(() -> shows(detail.getWindow().getDecorView(), "Prices change on Monday"), "the message's content");
        await(() -> server.received("basic/bulletin/msg/mark").size() > 1, "the message read");
        detail.finish();
        list.finish();
        messages.finish();
        click(sale, R.id.iv_msg);
        Activity again = next(sale);
        int summaries = server.received("basic/bulletin/msg/query_summary").size();
        await(() -> server.received("basic/bulletin/msg/query_summary").size() >= summaries, "the summary");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("no unread message left", shows(again.getWindow().getDecorView(), "1"));
        again.finish();

        // B17: the warehouse workspace
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        assertTrue(warehouse instanceof WarehouseActivity);

        // B21: the help centre in the app's web view
        click(sale, R.id.ll_help);
        Activity help = next(sale);
        WebView web = find(help.getWindow().getDecorView(), WebView.class);
        await(() -> shadowOf(web).getLastLoadedUrl() != null, "the help page");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://www.prod-host.example/app_help/"));
        help.finish();

        // B22: the share-store card's code
        click(sale, R.id.ll_code);
        ShadowLooper.idleMainLooper();
        ShareStoreBottomDialog share = (ShareStoreBottomDialog) ((FragmentActivity) sale).getSupportFragmentManager().findFragmentByTag("shareStore");
        assertNotNull(share);
        await(() -> !server.received("corp/corporation/wx/qr_code").isEmpty(), "the code");
        ImageView code = share.getView().findViewById(R.id.iv_code);
        await(() -> code.getDrawable() instanceof BitmapDrawable, "the code drawn");
        com.cytatix.operator.sale.SalesCartTest.screenshot(share.getView().findViewById(R.id.scroll_view), "share_store_code"); // the card's rows, to be looked at
        share.dismiss();

        // B20: the online-service chat reaches its stand-in
        click(sale, R.id.iv_service);
        assertTrue(next(sale) instanceof JXInitActivity);
    }

    private static JsonObject bulletin(int type, int position, String title, String content, long now) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("position", position);
        b.addProperty("title", title);
        b.addProperty("pulletinContent", content);
        b.addProperty("pulletinRemark", content);
        b.addProperty("startTime", now - 60_000);
        b.addProperty("endTime", now + 3_600_000);
        return b;
    }

    /** The window of a shown dialog that shows text, the clock running on meanwhile. */
    private static View anyDialogShowing(String text) {
        View[] found = new View[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the notice shows a moment after it arrives
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) found[0] = d.getWindow().getDecorView();
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }
}
