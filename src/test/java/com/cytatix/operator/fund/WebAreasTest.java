package com.cytatix.operator.fund;

import static com.cytatix.operator.cloud.CloudStoreTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.loans.LoansWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.jsInterface.WebViewBridge;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The reports and web areas (M210-M219), from the launcher against the backend stand-in's pages, on
 * a handheld that sends its device report (T293).
 */
public class WebAreasTest extends FundDriver {

    private static final String PHONE = "13800000051";

    /**
     * Each web area opens the app's web view on its host's page, which the stand-in serves; a page's
     * call through the JS bridge opens the native screen it names. The supply shelves, loans and VIP
     * pages sit behind functions the server grants (none here) and are opened at their screens.
     */
    @Test
    public void webAreasOpenTheirPages() throws Exception {
        ShadowBuild.setManufacturer("Urovo"); // a handheld (PDA), which reports itself (T293)
        ShadowBuild.setModel("DT50");
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'Main Store', storeStatus: 0}").getAsJsonObject());
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("uniSwitch", 1); // the joint mall is open
        setting.addProperty("payauditStatus", -1); // KP pay not opened yet
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        assertPage(fromDrawer(sale, R.id.tv_statistics), "https://report.prod-host.example/");
        Activity mall = fromDrawer(sale, R.id.tv_album);
        assertPage(mall, "https://mall.prod-host.example/album/" + corp);
        assertPage(fromDrawer(sale, R.id.tv_joint_mall), "https://webview.prod-host.example/union_mall/index.html");
        assertPage(fromDrawer(sale, R.id.rl_pay_state), "https://webview.prod-host.example/payment-guide/index.html");

        assertPage(open(new Intent(sale, SupplyShelvesActivity.class)), "https://webview.prod-host.example/");
        String loans = KpOperatorApiManager.getInstance().getBaseUrl("webview.") + "loan/index.html";
        assertPage(open(new Intent(sale, LoansWebViewActivity.class).putExtra("url", loans)), loans);
        String token = com.cytatix.operator.manager.SessionManager.getInstance().getSession().getToken();
        String loansQuery = KpOperatorApiManager.getInstance().getLoansUrl(); // what the drawer's loans row appends
        assertTrue(loansQuery, loansQuery.contains("&token=" + token + "&"));
        assertPage(open(new Intent(sale, VipWebViewActivity.class)), "https://webview.prod-host.example/");

        // M219: the mall page asks the app, through its JS bridge, to open the remark editor
        WebViewBridge bridge = (WebViewBridge) shadowOf(web(mall)).getJavascriptInterface("webview");
        bridge.open("{\"page\": \"remarkEdit\", \"params\": {\"remark\": \"Deliver by noon\", \"orderId\": \"42\", \"remarkImage\": \"\"}}");
        Activity remark = next(mall);
        assertTrue(remark instanceof AddRemarkActivity);
        await(() -> "Deliver by noon".equals(((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).getText()), "the remark the page passed");

        // T293: the handheld's device report, made by the app's periodic task
        await(() -> server.received("salesbooster/device/save").stream().anyMatch(b -> b.contains("\"deviceModel\":\"DT50\"")
                && b.contains("\"corpId\":" + corp)), "the device report");

        // M211-M212: the native statistics (no caller: opened by name), a product sold, its sale flow
        long sold = System.currentTimeMillis();
        JsonObject order = server.put(corp, "order/sale_order", JsonParser.parseString("{orderId: 0, customerName: 'Bob', "
                + "orderStatus: 3, completeStatusTime: " + sold + "}").getAsJsonObject()); // a completed sale, put in
        server.put(corp, "order/sale_order/product", JsonParser.parseString("{saleProductId: 0, orderId: " + order.get("orderId")
                + ", productId: 501, productName: 'Green tea', totalQty: 3, amount: 36, details: [{selectPrice: 12, quantity: 3, "
                + "unitName: 'box'}]}").getAsJsonObject());
        Activity stats = open(new Intent(sale, StatisticActivity.class));
        stats.findViewById(R.id.rb_product).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> listShows(stats.getWindow().getDecorView(), R.id.rv_product_rank, "Green tea"), "the product sold");
        assertEquals("3.00", ((TextView) rowChild(stats.findViewById(R.id.rv_product_rank), "Green tea", R.id.tv_quantity)).getText().toString());
        clickRow(stats.getWindow().getDecorView(), R.id.rv_product_rank, "Green tea");
        Activity flow = next(stats);
        assertTrue(flow instanceof SaleFlowActivity);
        await(() -> listShows(flow.getWindow().getDecorView(), R.id.rv_income_flow, "Bob"), "the product's sale flow");
        String receivable = ((TextView) rowChild(flow.findViewById(R.id.rv_income_flow), "Bob", R.id.tv_receivable)).getText().toString();
        assertTrue(receivable, receivable.startsWith("36"));

        // M211: the salesman ranking, one salesman more than its first page of 20, scrolled to its end loads the last one
        for (int i = 1; i <= 21; i++) {
            server.put(corp, "stats/stats", JsonParser.parseString("{handlerStaffName: 'Clerk " + i + "', receivable: " + i
                    + ", profit: 0, quantity: 1, orderCount: 1}").getAsJsonObject());
        }
        stats.findViewById(R.id.rb_salesman).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView salesmen = stats.findViewById(R.id.rv_salesman_rank);
        await(() -> salesmen.getAdapter() != null && ((BaseQuickAdapter<?, ?>) salesmen.getAdapter()).getData().size() == 20,
                "the salesman ranking's first page");
        BaseQuickAdapter<?, ?> salesmanRows = (BaseQuickAdapter<?, ?>) salesmen.getAdapter();
        View ptr = salesmen;
        while (!(ptr instanceof SmartRefreshLayout)) ptr = (View) ptr.getParent();
        assertTrue(((SmartRefreshLayout) ptr).autoLoadMore());
        await(() -> salesmanRows.getData().size() == 21, "the salesman ranking's next page");
        assertEquals("Clerk 1", ((StaffStat) salesmanRows.getData().get(20)).handlerStaffName);
        // a search typed after that lists the salesman found from the first page of its results
        click(stats, R.id.cet_search);
        ((TextView) stats.findViewById(R.id.cet_search)).setText("Clerk 7");
        await(() -> salesmanRows.getData().size() == 1, "the salesman searched for");
        assertEquals("Clerk 7", ((StaffStat) salesmanRows.getData().get(0)).handlerStaffName);
    }

    /** Taps a drawer row of the main screen and returns the screen it opens. */
    private static Activity fromDrawer(Activity main, int row) {
        click(main, row);
        return next(main);
    }

    private static WebView web(Activity screen) {
        WebView[] w = new WebView[1];
        await(() -> (w[0] = find(screen.getWindow().getDecorView(), WebView.class)) != null && shadowOf(w[0]).getLastLoadedUrl() != null, "the page of " + screen);
        return w[0];
    }
}
