package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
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

import java.util.List;

/**
 * Jobs Q264-Q270: the seats (ports) are listed and one opens; buying and renewing seats and the
 * other service purchases reach the stand-in's self-service order, which stays unpaid, so nothing
 * is granted; the renewal records list those orders.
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
        assertTrue(orders(server, corp).stream().allMatch(o -> o.get("payStatus").getAsInt() == 1));
    }

    static List<JsonObject> orders(BackendServer server, long corp) {
        return server.records(corp, ORDER);
    }

    /** The service's price list: a seat renewal (template 1), a seat (3) and the PC edition (6), as the templates hold them. */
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
    }
}
