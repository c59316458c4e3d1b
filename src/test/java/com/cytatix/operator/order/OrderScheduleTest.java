package com.cytatix.operator.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Job D53 (production schedule of an order). Its own class: the company's setup differs from the
 * other order jobs' (the work-order module bought, sale orders handed to production) and the app
 * keeps its session per JVM, so it logs in once here.
 */
public class OrderScheduleTest extends OrderDriver {

    private static final String DORA = "Dora Deli";

    /**
     * D53: Dora's order of the production channel (sub-source 9; such orders come from the server's
     * other channels, the app makes none), in a company that hands sale orders to production
     * (sale-order flag 0x10000) and has bought the work-order module: the detail shows the order
     * unscheduled, its schedule action hands it to production, and the detail opened again reads the
     * saved schedule back.
     */
    @Test
    public void orderIsScheduledForProduction() {
        corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", json("{warehouseName: 'Main store', warehouseStatus: 1}"));
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpPlugin", 1 << 19); // the work-order production module, bought
        server.put(corp, "corp/corporation", c);
        JsonObject s = server.records(corp, "corp/corporation/setting").get(0);
        s.addProperty("saleOrderFlag", (s.has("saleOrderFlag") ? s.get("saleOrderFlag").getAsLong() : 0) | 0x10000);
        server.put(corp, "corp/corporation/setting", s);
        server.put(corp, "crm/customer/customer", json("{customerId: 7003, customerName: '" + DORA
                + "', customerEntity: {customerId: 7003, customerName: '" + DORA + "'}}"));
        server.put(corp, "product/product_v2", json("{productId: 900002, productName: 'Oak Table', productStatus: 1,"
                + " unitList: [{unitName: 'piece', unitRatio: 1, unitIndex: 0, priceList: [{price: 150, unitIndex: 0}]}]}"));
        long now = System.currentTimeMillis();
        server.put(corp, "order/sale_order", json("{orderId: 910001, orderNum: 'XS910001', customerId: 7003, customerName: '" + DORA
                + "', subSourceType: 9, orderStatus: 0, amount: 300, receivable: 300, received: 0, completeStatusTime: " + now + "}"));
        server.put(corp, "order/sale_order/product", json("{saleProductId: 920001, orderId: 910001, productId: 900002,"
                + " productName: 'Oak Table', quantity: 2, unitQuantity: 2, unitName: 'piece', price: 150, factPrice: 150, amount: 300}"));
        sale = loginWithPassword(PHONE, "secret-1");

        Activity detail = openOrder(orderTab(), DORA);
        View label = detail.findViewById(R.id.ll_schedule_status);
        await(() -> label.isShown() && detail.getString(R.string.schedule_not_exists).equals(text(detail, R.id.tv_schedule_status)),
                "the order unscheduled");
        OrderListTest.action(detail, detail.getString(R.string.schedule_order));
        await(() -> detail.getString(R.string.schedule_exists).equals(text(detail, R.id.tv_schedule_status)), "the schedule saved");
        assertTrue(order(DORA).has("scheduled"));
        detail.finish();

        Activity again = openOrder(orderTab(), DORA);
        View kept = again.findViewById(R.id.ll_schedule_status);
        await(() -> kept.isShown() && again.getString(R.string.schedule_exists).equals(text(again, R.id.tv_schedule_status)),
                "the saved schedule read back");
        again.finish();
    }
}
