package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.order.OrderDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Jobs J173-J177: a company that delivers by task gets a picking task for each sales order made at the
 * sale screen's checkout; the warehouse screen's delivery tab lists the tasks; two are merged (their lines
 * summed) and delivered in a batch from the merge (their goods taken out of stock); the delivery order list
 * and an order's detail show the delivery orders, and voiding one there puts its stock back and reopens its
 * task, which is then delivered from its own screen by picking all it holds.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp") // still the tall phone: on 360 x 740 dp it does not yet reach the rows it waits for
public class DeliveryTest extends StockDriver {

    private static final String BOB = "Bob Stores", CAROL = "Carol Mart";

    @Test
    public void tasksAreDeliveredListedAndVoided() {
        Activity warehouse = openWarehouse();

        // J173, J175: the delivery tab lists the two picking tasks; both are picked for a merge, which shows
        // their Green tea summed (3 + 2), and delivered from there in a batch from the main warehouse: 5 of 20 go out
        tab(warehouse, R.id.overhang_radio_button);
        click(warehouse, R.id.ll_merge_delivery);
        row(warehouse, BOB).performClick();
        row(warehouse, CAROL).performClick();
        click(warehouse, R.id.tv_merger_picking);
        windowContaining(warehouse.getString(R.string.show_price)).findViewById(R.id.tv_right).performClick(); // the merging method: by product
        Activity merged = nextLater(warehouse);
        assertTrue(merged instanceof MergeDeliveryTaskDetailActivity);
        awaitText(merged, "Green tea 250g");
        awaitText(merged, "5");
        click(merged, R.id.tv_batch_delivery_order);
        clickText(windowContaining(merged.getString(R.string.sure_delivery)), merged.getString(R.string.confirm));
        await(() -> server.records(corpId, "dvy/order").size() == 2, "a delivery order for each task");
        assertEquals(15.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        await(merged::isFinishing, "the merge closed");
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list reloads a moment after the delivery
            return !shows(warehouse.getWindow().getDecorView(), BOB) && !shows(warehouse.getWindow().getDecorView(), CAROL);
        }, "the delivered tasks gone from the list");

        click(warehouse, R.id.ll_merge_delivery); // leaves the merge mode (its button reads Cancel), which hid the tab bar

        // J176: the warehouse's order tab lists the delivery order under its delivery orders
        tab(warehouse, R.id.order_radio_button);
        clickText(warehouse.getWindow().getDecorView(), warehouse.getString(R.string.ship_order));
        String orderNo = server.records(corpId, "dvy/order").stream().filter(o -> o.get("customerName").getAsString().equals(BOB))
                .findFirst().get().get("orderNo").getAsString();
        clickContaining(warehouse.getWindow().getDecorView(), orderNo);

        // J177: its detail shows the customer and quantity; voided there, the 3 come back and the task is listed again
        Activity detail = next(warehouse);
        assertTrue(detail instanceof DeliveryOrderDetailActivity);
        awaitText(detail, BOB);
        clickText(detail.findViewById(R.id.ll_bottom), detail.getString(R.string.invalid)); // the bottom bar's option
        clickText(windowContaining(detail.getString(R.string.obsolete_delivery_order_hint)), detail.getString(R.string.sure_obsolete));
        awaitText(detail, detail.getString(R.string.invalid_order));
        assertEquals("Ann", ((TextView) detail.findViewById(R.id.tv_invalid_name)).getText().toString()); // who voided it
        assertEquals(18.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        detail.finish();
        tab(warehouse, R.id.overhang_radio_button);
        JsonObject black = server.records(corpId, "dvy/task_line").stream() // Bob's first line, since gone out in full
                .filter(l -> l.get("productId").getAsLong() == product("Black tea 100g").get("productId").getAsLong()).findFirst().get();
        black.addProperty("realDeliverQuantity", 1);
        black.getAsJsonArray("details").get(0).getAsJsonObject().addProperty("realDeliverQuantity", 1);
        server.put(corpId, "dvy/task_line", black);

        // J174: the reopened task, opened from its row (the list out of its merge selection), lists its fully
        // delivered Black tea last and is delivered by picking all it holds: the 3 go out again
        row(warehouse, BOB).performClick();
        Activity operation = nextLater(warehouse);
        assertTrue(operation instanceof DeliveryOperationActivity);
        awaitText(operation, "Green tea 250g");
        RecyclerView lines = operation.findViewById(R.id.recycler_view);
        assertTrue(shows(lines.findViewHolderForAdapterPosition(1).itemView, "Black tea 100g"));
        click(operation, R.id.ll_all_select);
        click(operation, R.id.tv_complete);
        windowContaining("Complete this delivery?").findViewById(R.id.tv_right).performClick(); // 1 of its 2 products
        await(() -> server.records(corpId, "dvy/order").size() == 3, "the task's delivery order");
        assertEquals(15.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        await(operation::isFinishing, "the delivered task's screen closed");

        // J176: Carol's delivery order voided from its row in the list: the warehouse screen stays and her 2 come back
        tab(warehouse, R.id.order_radio_button);
        clickInRow(warehouse.getWindow().getDecorView(), CAROL, R.id.ll_del);
        clickText(windowContaining(warehouse.getString(R.string.obsolete_delivery_order_hint)), warehouse.getString(R.string.sure_obsolete));
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list reloads a moment after the void
            return warehouse.isFinishing() || row(warehouse, CAROL).findViewById(R.id.ll_del).getVisibility() == View.GONE;
        }, "Carol's delivery order voided");
        assertTrue(!warehouse.isFinishing());
        assertEquals(17.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
    }

    @Override
    protected void beforeLogin() {
        putStocked("Green tea 250g", "T-250", 12, 20, 0);
        putStocked("Black tea 100g", "T-100", 8, 20, 0);
        server.put(corpId, "corp/store", json("{storeId: 801, storeName: 'Main Store'}")); // the checkout's handlers are its staff
        server.put(corpId, "crm/customer/customer", json("{customerId: 7001, customerName: '" + BOB
                + "', customerEntity: {customerId: 7001, customerName: '" + BOB + "'}}"));
        server.put(corpId, "crm/customer/customer", json("{customerId: 7002, customerName: '" + CAROL
                + "', customerEntity: {customerId: 7002, customerName: '" + CAROL + "'}}"));
        JsonObject setting = server.records(corpId, "corp/product/setting").get(0);
        setting.addProperty("productFlag", setting.has("productFlag") ? setting.get("productFlag").getAsLong() | 0x80 : 0x80);
        server.put(corpId, "corp/product/setting", setting); // delivery by picking task
    }

    /** Bob Stores' sales order of 1 Black tea at 14 and 3 Green tea at 18 and Carol Mart's of 2, made at the sale screen and checked out. */
    @Override
    protected void atSaleScreen(Activity sale) {
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        OrderDriver.addToCart(sale, "Black tea 100g", "1", "14");
        sell(sale, BOB, "3");
        sell(sale, CAROL, "2");
    }

    private void sell(Activity sale, String customer, String qty) {
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        OrderDriver.addToCart(sale, "Green tea 250g", qty, "18");
        OrderDriver.checkout(server, corpId, sale, customer, null, false);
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
