package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.sale.SalesCartTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Jobs J173, J174, J176 and J177: a company that delivers by task gets a picking task for each sales order
 * made at the sale screen's checkout; the warehouse screen's delivery tab lists the tasks, one is
 * delivered in a batch from its row (its goods taken out of stock), the delivery order list and the
 * order's detail show the delivery order, and voiding it there puts the stock back and reopens the task,
 * which is then delivered from its own screen by picking all it holds.
 */
public class DeliveryTest extends StockDriver {

    private static final String BOB = "Bob Stores";

    @Test
    public void tasksAreDeliveredListedAndVoided() {
        Activity warehouse = openWarehouse();

        // J173: the delivery tab lists Bob Stores' picking task; its row's batch delivery, confirmed in the
        // warehouse dialog, delivers all of it from the main warehouse: 3 of Green tea's 20 go out
        tab(warehouse, R.id.overhang_radio_button);
        View bobRow = row(warehouse, BOB);
        bobRow.findViewById(R.id.ll_batch_delivery_order).performClick();
        clickText(windowContaining(warehouse.getString(R.string.sure_delivery)), warehouse.getString(R.string.confirm));
        await(() -> server.records(corpId, "dvy/order").size() == 1, "the delivery order");
        assertEquals(17.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list reloads a moment after the delivery
            return !shows(warehouse.getWindow().getDecorView(), BOB);
        }, "the delivered task gone from the list");

        // J176: the warehouse's order tab lists the delivery order under its delivery orders
        tab(warehouse, R.id.order_radio_button);
        clickText(warehouse.getWindow().getDecorView(), warehouse.getString(R.string.ship_order));
        String orderNo = server.records(corpId, "dvy/order").get(0).get("orderNo").getAsString();
        clickContaining(warehouse.getWindow().getDecorView(), orderNo);

        // J177: its detail shows the customer and quantity; voided there, the 3 come back and the task is listed again
        Activity detail = next(warehouse);
        assertTrue(detail instanceof DeliveryOrderDetailActivity);
        awaitText(detail, BOB);
        clickText(detail.findViewById(R.id.ll_bottom), detail.getString(R.string.invalid)); // the bottom bar's option
        clickText(windowContaining(detail.getString(R.string.obsolete_delivery_order_hint)), detail.getString(R.string.sure_obsolete));
        awaitText(detail, detail.getString(R.string.invalid_order));
        assertEquals(20.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        detail.finish();
        tab(warehouse, R.id.overhang_radio_button);

        // J174: the reopened task, opened from its row, is delivered by picking all it holds: the 3 go out again
        row(warehouse, BOB).performClick();
        Activity operation = nextLater(warehouse);
        assertTrue(operation instanceof DeliveryOperationActivity);
        awaitText(operation, "Green tea 250g");
        click(operation, R.id.ll_all_select);
        click(operation, R.id.tv_complete);
        await(() -> server.records(corpId, "dvy/order").size() == 2, "the task's delivery order");
        assertEquals(17.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        await(operation::isFinishing, "the delivered task's screen closed");
    }

    @Override
    protected void beforeLogin() {
        putStocked("Green tea 250g", "T-250", 12, 20, 0);
        server.put(corpId, "corp/store", json("{storeId: 801, storeName: 'Main Store'}")); // the checkout's handlers are its staff
        server.put(corpId, "crm/customer/customer", json("{customerId: 7001, customerName: '" + BOB
                + "', customerEntity: {customerId: 7001, customerName: '" + BOB + "'}}"));
        JsonObject setting = server.records(corpId, "corp/product/setting").get(0);
        setting.addProperty("productFlag", setting.has("productFlag") ? setting.get("productFlag").getAsLong() | 0x80 : 0x80);
        server.put(corpId, "corp/product/setting", setting); // delivery by picking task
    }

    /** Bob Stores' sales order of 3 Green tea at 18, made at the sale screen and checked out. */
    @Override
    protected void atSaleScreen(Activity sale) {
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(sale.getWindow().getDecorView(), "Green tea 250g");
        Activity placing = next(sale);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, "3");
        type(placing, R.id.et_price, "18");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        SalesCartTest.clickInRow(sale.getWindow().getDecorView(), BOB, R.id.iv_order_placing);
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> BOB.contentEquals(((TextView) sale.findViewById(R.id.tv_customer_name)).getText()), "the cart's customer");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        await(() -> ((TextView) checkout.findViewById(R.id.et_receivable)).getText().length() > 0, "the checkout's receivable");
        click(checkout, R.id.tv_save);
        await(() -> server.records(corpId, "order/sale_order").size() == 1, "the sales order");
        await(checkout::isFinishing, "the checkout closed");
    }

    /** Clicks a tab of the warehouse screen's bottom bar. */
    private static void tab(Activity warehouse, int id) {
        View tab = warehouse.findViewById(id);
        assertTrue(tab.isShown());
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The delivery list's row that shows text. */
    private static View row(Activity warehouse, String text) {
        View v = awaitText(warehouse, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
