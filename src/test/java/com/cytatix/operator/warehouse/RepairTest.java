package com.cytatix.operator.warehouse;

import static com.cytatix.operator.warehouse.StockCountTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs K191-K194: the work order screen's rework tab: two products go into the rework cart and are checked out to a factory for a process as a repair
 * order; the repair orders (a tab of the work order list) list it and its detail shows its products;
 * once delivered to the factory, its goods are received back, which completes it; its log lists the
 * receive order, whose detail shows the products received.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class RepairTest extends AppDriver {

    private static final String PHONE = "13800000026";

    /** The list row (a child of a RecyclerView) that holds the text. */
    private static View rowOf(View root, String text) {
        View v = root;
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(root));
        while (!todo.isEmpty()) {
            v = todo.poll();
            if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) break;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The company, with the work order plugin and its rework. */
    private long workOrderCompany() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpPlugin", 1 << 17); // the work order plugin, with its rework
        server.put(corp, "corp/corporation", c);
        return corp;
    }

    /** A product sold in pieces at 10, stored as the product screen's save stores it; its id. */
    private long product(long corp, String name) {
        JsonObject p = server.put(corp, "product/product_v2", JsonParser.parseString("{productName: '" + name + "', unit1Name: 'pcs', "
                + "unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1, priceList: [{price: 10}]}]}").getAsJsonObject());
        p.addProperty("productId", p.get("id").getAsLong());
        server.put(corp, "product/product_v2", p);
        return p.get("id").getAsLong();
    }

    /** Logs in and opens the work order screen's rework tab; the work order screen. */
    private Activity reworkTab() {
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_work_order);
        Activity workOrders = next(sale);
        assertTrue(workOrders instanceof WorkOrderActivity);
        workOrders.findViewById(R.id.rework_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        return workOrders;
    }

    @Test
    public void reworkCartAndRepairOrders() {
        long corp = workOrderCompany();
        product(corp, "Linen Shirt");
        product(corp, "Wool Coat");
        long sewing = server.put(corp, "salesbooster/prod_process", JsonParser.parseString("{processName: 'Sewing'}").getAsJsonObject()).get("id").getAsLong();
        long factory = server.put(corp, "crm/supplier", JsonParser.parseString("{supplierName: 'Fine Stitch', companyName: 'Fine Stitch Ltd'}").getAsJsonObject()).get("id").getAsLong();
        server.put(corp, "salesbooster/prod_supplier_process_relation", JsonParser.parseString("{processId: " + sewing + ", supplierId: " + factory
                + ", supplierName: 'Fine Stitch'}").getAsJsonObject()); // the factory does the sewing
        Activity workOrders = reworkTab();
        View content = workOrders.findViewById(R.id.content_layout);

        // K191: two products into the rework cart, 5 and 3 of them, checked out to the factory for sewing
        WorkOrderTest.putInCart(workOrders, content, "Linen Shirt", "5");
        WorkOrderTest.putInCart(workOrders, content, "Wool Coat", "3");
        until(() -> shows(content, "Linen Shirt") && shows(content, "Wool Coat"), "the cart's products");
        WorkOrderTest.shown(content, R.id.btn_next).performClick();
        Activity checkout = next(workOrders);
        until(() -> shows(checkout.findViewById(R.id.sj_process), "Sewing"), "the process");
        click(checkout, R.id.sj_supplier);
        String fineStitch = String.format(checkout.getString(R.string.dot2), "Fine Stitch Ltd", "Fine Stitch"); // company and name
        clickText(dialogShowing(checkout, fineStitch), fineStitch);
        click(checkout, R.id.tv_complete);
        until(() -> server.records(corp, "salesbooster/repair_order").size() == 1, "the repair order");
        JsonObject order = server.records(corp, "salesbooster/repair_order").get(0);
        assertEquals(8, order.get("totalQty").getAsDouble(), 0);
        assertEquals("Fine Stitch", order.get("supplierName").getAsString());
        assertEquals("Sewing", order.get("processName").getAsString());

        // K192: the work order tab's repair orders list it; its detail shows its factory and products
        await(checkout::isFinishing, "the checkout closed");
        workOrders.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(content, workOrders.getString(R.string.repair_order));
        String no = order.get("orderNo").getAsString();
        until(() -> WorkOrderTest.holds(content, no), "the repair order listed");
        com.cytatix.operator.sale.SalesCartTest.screenshotList(content, no, "repair_order_list"); // the repair orders' rows, to be looked at
        WorkOrderTest.tapRowHolding(content, no, R.id.root);
        Activity detail = next(workOrders);
        until(() -> shows(detail.getWindow().getDecorView(), "Linen Shirt") && shows(detail.getWindow().getDecorView(), "Wool Coat"), "the order's products");
        assertTrue(WorkOrderTest.holds(detail.getWindow().getDecorView(), "Fine Stitch"));
        com.cytatix.operator.sale.SalesCartTest.screenshot(detail, "repair_detail"); // K192's rows, to be looked at

        // K193: delivered to the factory (its status changed), then its goods received back, all qualified
        View options = detail.findViewById(R.id.ll_option);
        clickText(options, detail.getString(R.string.more));
        WorkOrderTest.menuItem(detail, detail.getString(R.string.change_status));
        String delivered = detail.getString(R.string.repair_status_delivered);
        clickText(dialogShowing(detail, delivered), delivered);
        clickText(dialogShowing(detail, detail.getString(R.string.confirm)), detail.getString(R.string.confirm));
        until(() -> server.records(corp, "salesbooster/repair_order").get(0).get("status").getAsInt() == 1, "the order delivered");
        until(() -> WorkOrderTest.holds(options, detail.getString(R.string.repair_receive)), "the receive action");
        clickText(options, detail.getString(R.string.repair_receive));
        Activity receive = next(detail);
        for (String[] m : new String[][]{{"Linen Shirt", "5"}, {"Wool Coat", "3"}}) {
            until(() -> WorkOrderTest.holds(receive.getWindow().getDecorView(), m[0]), m[0] + " to receive");
            View row = rowOf(receive.getWindow().getDecorView(), m[0]);
            ((android.widget.TextView) row.findViewById(R.id.receive_qty_qualified).findViewById(R.id.et_qty)).setText(m[1]);
        }
        click(receive, R.id.tv_confirm);
        ShadowLooper.idleMainLooper();
        View sure = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(sure, receive.getString(R.string.confirm));
        await(receive::isFinishing, "the goods received");
        JsonObject received = server.records(corp, "salesbooster/repair_order").get(0);
        assertEquals(8, received.get("totalQualifiedQty").getAsDouble(), 0);
        assertEquals(4, received.get("status").getAsInt()); // all back: completed

        // K194: the order's receive orders (its log) show the one made, and its detail its products
        returnResult(detail, receive);
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) detail.findViewById(R.id.simpleActionBar)).getRightRelativeLayout().performClick();
        Activity log = next(detail);
        JsonObject receiveOrder = server.records(corp, "salesbooster/receive_order").get(0);
        String receiveNo = receiveOrder.get("orderNo").getAsString();
        until(() -> WorkOrderTest.holds(log.getWindow().getDecorView(), receiveNo), "the receive order listed");
        rowOf(log.getWindow().getDecorView(), receiveNo).performClick(); // the row takes the tap
        ShadowLooper.idleMainLooper();
        Activity receiveDetail = next(log);
        until(() -> shows(receiveDetail.getWindow().getDecorView(), "Linen Shirt") && shows(receiveDetail.getWindow().getDecorView(), "Wool Coat"), "the received products");
        until(() -> "8.00".contentEquals(((android.widget.TextView) receiveDetail.findViewById(R.id.tv_num)).getText()), "the receive order's total quantity");
    }

    /** Find 81: the rework cart's next page, loaded by load-more, ends the load-more and leaves the screen open. */
    @Test
    public void reworkCartLoadsItsNextPage() {
        long corp = workOrderCompany();
        long staff = server.records(corp, "corp/staff").get(0).get("staffId").getAsLong();
        JsonObject cart = server.put(corp, "salesbooster/repair_cart", JsonParser.parseString("{staffId: " + staff + "}").getAsJsonObject());
        cart.addProperty("cartId", cart.get("id").getAsLong());
        server.put(corp, "salesbooster/repair_cart", cart);
        for (int i = 1; i <= 21; i++) { // one more than a page of 20
            server.put(corp, "salesbooster/repair_cart/cart_line", JsonParser.parseString("{cartId: " + cart.get("id").getAsLong()
                    + ", productId: " + product(corp, "Shirt " + i) + ", qty: 1}").getAsJsonObject());
        }
        // The class's other test, in this JVM, leaves its owner logged in: as leaving the company does, the session is dropped.
        com.cytatix.operator.manager.SessionManager.getInstance().resetSessionForCorp();
        Activity workOrders = reworkTab();
        View content = workOrders.findViewById(R.id.content_layout);
        until(() -> shows(content, "Shirt 1"), "the cart's first page");
        assertTrue("the first page closed the screen", !workOrders.isFinishing());
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) WorkOrderTest.shown(content, R.id.recycler_view)).getAdapter();
        assertEquals(20, rows.getData().size());
        com.scwang.smartrefresh.layout.SmartRefreshLayout ptr = (com.scwang.smartrefresh.layout.SmartRefreshLayout) WorkOrderTest.shown(content, R.id.ptr_layout);
        assertTrue(ptr.autoLoadMore());
        until(() -> rows.getData().size() == 21, "the cart's next page");
        until(() -> ptr.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None, "the load-more finished");
        assertTrue("the next page closed the screen", !workOrders.isFinishing());
    }
}
