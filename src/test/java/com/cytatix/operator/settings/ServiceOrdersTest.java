package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Jobs Q264-Q270: the seats (ports) are listed and one opens; buying and renewing seats and the
 * other service purchases reach the stand-in's self-service order, which stays unpaid, so nothing
 * is granted; the renewal records list those orders. The live-stream trial is refused as the
 * service is (150027): the app's renew dialog shows with its two choices, renewing leads to the
 * seats to renew.
 */
public class ServiceOrdersTest extends AppDriver {

    private static final String PHONE = "13800000037";
    private static final String PASSWORD = "secret-37";
    private static final String ORDER = "marketing/self_service_order";

    @Test
    public void seatsAndServicesReachUnpaidOrders() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the standard (ultimate) edition
        server.put(corp, "corp/corporation", company);
        priceList(server, corp);
        Activity main = loginWithPassword(PHONE, PASSWORD);

        // Q268: the seats from the enterprise menu; one opens
        Activity settings = openSettings(main);
        click(settings, R.id.sji_corp_manger);
        Activity menu = next(settings);
        click(menu, R.id.sji_port);
        Activity ports = next(menu);
        assertTrue(ports instanceof PortManagerActivity);
        RecyclerView list = ports.findViewById(R.id.rv_port);
        await(() -> list.getChildCount() == 1, "the company's seat");
        list.getChildAt(0).performClick();
        Activity seat = next(ports);
        assertTrue(seat instanceof PortDetailActivity);
        seat.finish();

        // Q269: two more seats bought: an unpaid self-service order of two seats
        await(() -> ports.findViewById(R.id.tv_buy_port).isShown(), "the buy button");
        click(ports, R.id.tv_buy_port);
        Activity buy = next(ports);
        assertTrue(buy instanceof BuyPortActivity);
        await(() -> "Seat".equals(text(buy, R.id.tv_port_name)), "the seat's price");
        click(buy, R.id.tv_add);
        assertEquals("600.00", text(buy, R.id.tv_total_money));
        click(buy, R.id.tv_next);
        Activity pay = next(buy);
        assertTrue(pay instanceof PayOrderActivity);
        JsonObject bought = orders(server, corp).get(0);
        assertEquals(600.0, bought.get("totalAmount").getAsDouble(), 0.001);
        await(() -> shows(pay.getWindow().getDecorView(), "SO" + bought.get("orderId").getAsLong()), "the order to pay");
        assertEquals(1, bought.get("payStatus").getAsInt()); // waiting for payment
        pay.finish();

        // Q269: the seat renewed: its own unpaid order
        click(ports, R.id.tv_need_renew);
        Activity renew = next(ports);
        assertTrue(renew instanceof ChoosePortActivity);
        await(() -> renew.findViewById(R.id.iv_choose).isShown() && ((RecyclerView) renew.findViewById(R.id.rv_port)).getAdapter().getItemCount() == 1, "the seats to renew");
        assertFalse(renew.findViewById(R.id.tv_chosen).isEnabled()); // no seat chosen yet
        click(renew, R.id.iv_choose);
        click(renew, R.id.tv_chosen);
        Activity pay2 = next(renew);
        assertTrue(pay2 instanceof PayOrderActivity);
        assertEquals(2, orders(server, corp).size());
        pay2.finish();

        // Q270: the renewal records list both orders, unpaid; a contract opens
        CompanyTest.rightOfBar(ports, R.id.top_bar);
        Activity records = next(ports);
        assertTrue(records instanceof RenewRecordActivity);
        RecyclerView rows = records.findViewById(R.id.rv_renew_record);
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0, "the renewal records");
        List<JsonObject> stored = orders(server, corp);
        assertTrue(shows(rows, stored.get(1).get("orderNo").getAsString())); // newest first
        assertTrue(shows(rows, records.getString(R.string.renew_wait_pay)));
        rows.getChildAt(0).findViewById(R.id.tv_look_contract).performClick();
        assertTrue(next(records) instanceof ContractWebActivity);

        // Q264: the expired service renewed from the service centre: another unpaid order
        click(main, R.id.ll_version);
        Activity service = next(main);
        assertTrue(service instanceof CorpServiceActivity);
        await(() -> service.findViewById(R.id.tv_renew).isShown(), "the renew button");
        click(service, R.id.tv_renew);
        Activity renewService = next(service);
        assertTrue(renewService instanceof ChoosePortActivity);
        await(() -> ((RecyclerView) renewService.findViewById(R.id.rv_port)).getAdapter().getItemCount() == 1, "the seats to renew");
        click(renewService, R.id.iv_choose);
        click(renewService, R.id.tv_chosen);
        assertTrue(next(renewService) instanceof PayOrderActivity);
        assertEquals(3, orders(server, corp).size());

        // Q265: the PC edition bought from the service centre: another unpaid order
        await(() -> service.findViewById(R.id.tv_buy_pc).isShown(), "the PC edition's buy button");
        click(service, R.id.tv_buy_pc);
        Activity pc = next(service);
        assertTrue(pc instanceof BuyPCActivity);
        await(() -> shows(pc.getWindow().getDecorView(), "PC edition"), "the PC edition's price");
        click(pc, R.id.tv_open);
        assertTrue(next(pc) instanceof PayOrderActivity);
        assertEquals(4, orders(server, corp).size());
        service.finish();

        // The screens the service centre hides while the service is due (the upgrade, the cloud
        // store, the live stream), opened as it opens them: each reaches an unpaid order.
        // Q265: the upgrade with one more seat
        Activity upgrade = open(new Intent(main, CorpUpgradeActivity.class).putExtra("template_id", 5L));
        await(() -> "Full edition".equals(text(upgrade, R.id.tv_synthesize_name)), "the upgrade's price");
        click(upgrade, R.id.tv_add);
        click(upgrade, R.id.tv_next);
        assertTrue(next(upgrade) instanceof PayOrderActivity);
        assertEquals(1200.0, orders(server, corp).get(4).get("totalAmount").getAsDouble(), 0.001);
        // Q267: the cloud store
        Activity cloud = open(new Intent(main, PayCloudStoreActivity.class).putExtra("template_id", 9L));
        await(() -> shows(cloud.getWindow().getDecorView(), "Cloud store"), "the cloud store's price");
        click(cloud, R.id.tv_pay);
        assertTrue(next(cloud) instanceof PayOrderActivity);
        assertEquals(800.0, orders(server, corp).get(5).get("totalAmount").getAsDouble(), 0.001);
        // Q266: the live stream: its trial refused (the expired service), opening it an unpaid order
        Activity live = open(new Intent(main, LiveOpenActivity.class).putExtra("template_id", 7L).putExtra("bg_open_live", 52));
        await(() -> text(live, R.id.tv_live_introduce).contains("Live selling"), "the live stream's offer");
        click(live, R.id.tv_live_trial);
        // the refusal is the expired service's (150027): no trial starts, the renew dialog shows instead
        String renewNow = live.getString(R.string.renew_now);
        await(() -> !server.received("corp/corporation/trial_live").isEmpty(), "the trial asked for");
        // the session handler shows its dialogs 300 ms after the refusal reaches the app: the clock runs until then
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), renewNow));
        }, "the renew dialog");
        View renewDialog = dialogShowing(live, renewNow);
        assertTrue(shows(renewDialog, live.getString(R.string.no_renew_now))); // its other choice: back to the login
        String granted = live.getString(R.string.live_trial_success_hint);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), granted)));
        clickText(renewDialog, renewNow);
        Activity seats = next(live);
        assertTrue(seats instanceof ChoosePortActivity); // the seats to renew, as the company's service fee says
        await(() -> ((RecyclerView) seats.findViewById(R.id.rv_port)).getAdapter().getItemCount() == 1, "the seats to renew");
        seats.finish();
        click(live, R.id.tv_live_open);
        assertTrue(next(live) instanceof PayOrderActivity);
        assertEquals(7, orders(server, corp).size());
        assertTrue(orders(server, corp).stream().allMatch(o -> o.get("payStatus").getAsInt() == 1));
    }

    static List<JsonObject> orders(BackendServer server, long corp) {
        return server.records(corp, ORDER);
    }

    /** The service's price list (renewal 1, seat 3, upgrade 5, PC edition 6, live stream 7, cloud store 9), as the templates hold them. */
    static void priceList(BackendServer server, long corp) {
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 1, templateId: 1, title: 'Seat renewal', productDetails: "
                + "[{detailId: 11, templateId: 1, productId: 21, productName: 'Seat renewal', content: '-One seat, one year', "
                + "productPrice: 200, unitName: 'year', serviceExecType: 1}]}").getAsJsonObject());
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 3, templateId: 3, title: 'Seat', productDetails: "
                + "[{detailId: 13, templateId: 3, productId: 23, productName: 'Seat', content: '-One more seat', "
                + "productPrice: 300, unitName: 'year', serviceExecType: 3}]}").getAsJsonObject());
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 6, templateId: 6, title: 'PC edition', productDetails: "
                + "[{detailId: 16, templateId: 6, productId: 26, productName: 'PC edition', content: '-The PC edition, one year', "
                + "productPrice: 500, unitName: 'year', serviceExecType: 6}]}").getAsJsonObject());
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 5, templateId: 5, title: 'Upgrade', productDetails: ["
                + "{detailId: 151, templateId: 5, productId: 251, productName: 'Full edition', content: '-All modules', productPrice: 900, serviceExecType: 7},"
                + "{detailId: 152, templateId: 5, productId: 252, productName: 'PC edition', content: '-The PC edition', productPrice: 500, serviceExecType: 15},"
                + "{detailId: 153, templateId: 5, productId: 253, productName: 'Seat', content: '-One more seat', productPrice: 300, serviceExecType: 12}]}").getAsJsonObject());
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 9, templateId: 9, title: 'Cloud store', productDetails: "
                + "[{detailId: 19, templateId: 9, productId: 29, productName: 'Cloud store', subTitle: 'One year', content: '-The cloud store', "
                + "productPrice: 800, unitName: 'year', serviceExecType: 9}]}").getAsJsonObject());
        server.put(corp, "marketing/elec_template", JsonParser.parseString("{id: 7, templateId: 7, title: 'Live stream', productDetails: "
                + "[{detailId: 17, templateId: 7, productId: 27, productName: 'Live stream', content: '-Live selling', flag: 1, "
                + "productPrice: 700, unitName: 'year', serviceExecType: 8}]}").getAsJsonObject());
    }
}
