package com.cytatix.operator.warehouse;

import static com.cytatix.operator.warehouse.StockCountTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.scan.ScanTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Jobs K184-K188: the work order screen switched from the drawer; two work orders are created for a
 * product and its processes, listed with their stats, opened, cancelled and restored, split and
 * completed; the operation records show each step; K195, K196: a process, a process route and a
 * common remark are added in the work order settings, and a setting of theirs is saved and kept; K189 a process reported by its code; K190 a sales order's line
 * listed among the work order products, its work order placed from it and the order's rest made in one
 * go; K202 that line's work order page in the app's web view.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class WorkOrderTest extends AppDriver {

    private static final String PHONE = "13800000024";

    /** Taps an item of the "more" menu that a detail screen's option bar opens. */
    static void menuItem(Activity screen, String text) {
        clickText(dialogShowing(screen, text).findViewById(R.id.recycler_view), text);
    }

    /** The first view of the id under v that is shown (the tab on screen, not a hidden one). */
    static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** From a cart's content on screen: its add button, the product picked from the list, its quantity saved. */
    static void putInCart(Activity screen, View content, String name, String qty) {
        until(() -> shown(content, R.id.ll_add) != null, "the cart");
        shown(content, R.id.ll_add).performClick();
        Activity products = next(screen);
        until(() -> shows(products.getWindow().getDecorView(), name), "the products to add");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list takes one tap a second
        clickText(products.getWindow().getDecorView(), name);
        Activity placing = next(products);
        until(() -> placing.findViewById(R.id.et_qty) != null && placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, qty);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line put in the cart");
        products.finish();
    }

    /** Taps the area (id) of the list row whose text view holds text. */
    static void tapRowHolding(View root, String text, int area) {
        View v = containing(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(area).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether a text view under v holds text. */
    static boolean holds(View v, String text) {
        return containing(v, text) != null;
    }


    /** The first of the main screens that holds the drawer menu. */
    private static Activity drawerHost(Activity... screens) {
        for (Activity a : screens) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.cytatix.operator.biz.DrawerMenuFragment && f.getView() != null) return a;
            }
        }
        throw new AssertionError("no drawer");
    }

    @Test
    public void workOrders() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpPlugin", 1 << 17); // the work order plugin
        server.put(corp, "corp/corporation", c);
        long wh = server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Store'}").getAsJsonObject()).get("id").getAsLong();
        JsonObject shirt = server.put(corp, "product/product_v2", JsonParser.parseString("{productName: 'Linen Shirt', productNo: 'LS-1', unit1Name: 'pcs', "
                + "unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1}], processList: []}").getAsJsonObject()); // no processes bound to it
        shirt.addProperty("productId", shirt.get("id").getAsLong()); // as the product screen's save stores it
        server.put(corp, "product/product_v2", shirt);
        for (String p : new String[]{"Cutting", "Sewing"}) {
            server.put(corp, "salesbooster/prod_process", JsonParser.parseString("{processName: '" + p + "'}").getAsJsonObject());
        }
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_work_order);
        Activity workOrders = next(sale);
        assertTrue(workOrders instanceof WorkOrderActivity);

        // K186: two work orders, one for each process, from the product tab's product list
        workOrders.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        View content = workOrders.findViewById(R.id.content_layout);
        clickText(content, workOrders.getString(R.string.print_work_order_product));
        for (String[] order : new String[][]{{"Cutting", "30"}, {"Sewing", "20"}}) {
            until(() -> shows(content, "Linen Shirt"), "the products");
            tapRowHolding(productList(content), "Linen Shirt", R.id.root); // not the work order products' tab beside it
            Activity placing = next(workOrders);
            until(() -> shows(placing.findViewById(R.id.pd_view), "Linen Shirt"), "the product to make");
            click(placing, R.id.sji_process);
            Activity processes = next(placing);
            until(() -> shows(processes.getWindow().getDecorView(), order[0]), "the processes");
            clickText(processes.getWindow().getDecorView(), order[0]);
            click(processes, R.id.tv_save);
            returnResult(placing, processes);
            type(placing, R.id.et_qty, order[1]);
            click(placing, R.id.tv_save);
            await(placing::isFinishing, "the work order made");
        }
        List<JsonObject> made = server.records(corp, "salesbooster/prod_work_order");
        assertEquals(2, made.size());
        assertEquals("Cutting", made.get(0).getAsJsonArray("processList").get(0).getAsJsonObject().get("processName").getAsString());
        assertEquals(20, made.get(1).get("plannedQuantity").getAsDouble(), 0);

        // K185: the order tab lists both with their stats (2 orders, 50 planned)
        workOrders.findViewById(R.id.order_radio_button).performClick();
        String cutNo = made.get(0).get("workOrderNo").getAsString();
        until(() -> shown(content, R.id.rv_recycler) != null, "the work order list");
        View list = shown(content, R.id.rv_recycler);
        until(() -> StockCountTest.row((android.view.ViewGroup) list, cutNo) != null
                && StockCountTest.row((android.view.ViewGroup) list, made.get(1).get("workOrderNo").getAsString()) != null, "the work orders listed");
        com.cytatix.operator.sale.SalesCartTest.screenshotList(list, cutNo, "work_order_list"); // the work orders' rows, to be looked at
        View summary = shown(content, R.id.summary_view);
        summary.findViewById(R.id.tv_viewing_statistics).performClick();
        until(() -> org.robolectric.Shadows.shadowOf(workOrders.getApplication()).getLatestPopupWindow() != null
                && holds(TransferTest.popup(), "50"), "the stats");
        assertTrue(shows(TransferTest.popup(), workOrders.getString(R.string.work_order_count)));

        // K187: opened, cancelled and restored, split (10 of 30 at its process), completed
        StockCountTest.row((android.view.ViewGroup) list, cutNo).findViewById(R.id.root).performClick();
        Activity detail = next(workOrders);
        until(() -> text(detail, R.id.tv_order_status).equals(detail.getString(R.string.order_unprinted)), "the work order");
        com.cytatix.operator.sale.SalesCartTest.screenshot(detail, "work_order_detail"); // K187's rows, to be looked at
        View bar = detail.findViewById(R.id.ll_bottom);
        clickText(bar, detail.getString(R.string.more));
        menuItem(detail, detail.getString(R.string.cancel));
        clickText(dialogShowing(detail, detail.getString(R.string.cancel_work_order_hint)), detail.getString(R.string.confirm));
        until(() -> text(detail, R.id.tv_order_status).equals(detail.getString(R.string.cancel)), "the work order cancelled");
        clickText(bar, detail.getString(R.string.cancel_invalid));
        clickText(dialogShowing(detail, detail.getString(R.string.cancel_invalid_hint)), detail.getString(R.string.confirm));
        until(() -> text(detail, R.id.tv_order_status).equals(detail.getString(R.string.order_unprinted)), "the work order restored");
        clickText(bar, detail.getString(R.string.more));
        menuItem(detail, detail.getString(R.string.split_order));
        ShadowLooper.idleMainLooper();
        View split = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(); // the quantity to split off
        ((android.widget.TextView) split.findViewById(R.id.et_content)).setText("10");
        split.findViewById(R.id.tv_ok).performClick();
        until(() -> server.records(corp, "salesbooster/prod_work_order").size() == 4, "the work order split");
        List<JsonObject> parts = server.records(corp, "salesbooster/prod_work_order").subList(2, 4);
        assertEquals(10, parts.get(0).get("plannedQuantity").getAsDouble(), 0);
        assertEquals(20, parts.get(1).get("plannedQuantity").getAsDouble(), 0);
        ShadowLooper.idleMainLooper();
        clickText(bar, detail.getString(R.string.complete));
        View complete = dialogShowing(detail, detail.getString(R.string.complete_work_order));
        clickText(complete, detail.getString(R.string.complete_work_order));
        complete.findViewById(R.id.tv_right).performClick();
        until(() -> server.records(corp, "salesbooster/prod_work_order").stream().anyMatch(w -> w.get("status").getAsInt() == 4), "a work order completed");
        JsonObject done = server.records(corp, "salesbooster/prod_work_order").stream().filter(w -> w.get("status").getAsInt() == 4).findFirst().get();
        JsonObject stock = server.records(corp, "product/product_v2").get(0).getAsJsonArray("stocks").get(0).getAsJsonObject();
        assertEquals(wh, stock.get("warehouseId").getAsLong());
        assertEquals(done.get("plannedQuantity").getAsDouble(), stock.get("stock").getAsDouble(), 0); // the made goods put in stock

        // K188: the operation records show each step
        WarehouseJobsTest.bar(detail).getRightRelativeLayout().performClick();
        Activity records = next(detail);
        for (int step : new int[]{R.string.cancel_work_order, R.string.recoverl_work_order, R.string.split_order}) {
            until(() -> shows(records.getWindow().getDecorView(), records.getString(step)), records.getString(step));
        }

        // K195: a process added from settings, work order management, is listed with the others
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_work_order_manage);
        Activity manage = next(settings);
        click(manage, R.id.sji_process_manager);
        Activity processes = next(manage);
        until(() -> holds(processes.findViewById(R.id.rv_recycler), "Sewing"), "the processes");
        WarehouseJobsTest.bar(processes).getRightRelativeLayout().performClick();
        View add = dialogShowing(processes, processes.getString(R.string.add_process));
        add.findViewById(R.id.tv_ok).performClick(); // no name yet: refused
        assertEquals("Please enter the process name", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) add.findViewById(R.id.et_process_name)).setText("Ironing");
        add.findViewById(R.id.tv_ok).performClick();
        until(() -> holds(processes.findViewById(R.id.rv_recycler), "Ironing"), "the new process listed");
        assertEquals(3, server.records(corp, "salesbooster/prod_process").size());

        // K196: a common remark of the work orders added, listed and kept
        processes.finish();
        click(manage, R.id.sji_common_remark);
        Activity remarks = next(manage);
        WarehouseJobsTest.bar(remarks).getRightRelativeLayout().performClick();
        View remark = dialogShowing(remarks, remarks.getString(R.string.add_remark));
        ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.multi_line_edit)).getEditText().setText("Handle with care");
        remark.findViewById(R.id.tv_ok).performClick();
        until(() -> holds(remarks.getWindow().getDecorView(), "Handle with care"), "the remark listed");
        assertEquals("Handle with care", server.records(corp, "corp/corp_attr").get(0).getAsJsonArray("optionList")
                .get(0).getAsJsonObject().get("optionValue").getAsString());

        // K195: a process route (cutting, then sewing) added, listed, and opened with its processes
        remarks.finish();
        click(manage, R.id.sji_process_route);
        Activity routes = next(manage);
        WarehouseJobsTest.bar(routes).getRightRelativeLayout().performClick();
        Activity route = next(routes);
        click(route, R.id.sji_route_name);
        View routeName = dialogShowing(route, route.getString(R.string.process_route_name));
        ((android.widget.TextView) routeName.findViewById(R.id.et_content)).setText("Shirt line");
        routeName.findViewById(R.id.tv_ok).performClick();
        click(route, R.id.tv_choose_process);
        Activity steps = next(route);
        until(() -> shows(steps.getWindow().getDecorView(), "Sewing"), "the processes to route");
        clickText(steps.getWindow().getDecorView(), "Cutting");
        clickText(steps.getWindow().getDecorView(), "Sewing");
        click(steps, R.id.tv_save);
        returnResult(route, steps);
        until(() -> holds(route.findViewById(R.id.rv_recycler), "Cutting") && holds(route.findViewById(R.id.rv_recycler), "Sewing"), "the route's processes");
        WarehouseJobsTest.bar(route).getRightRelativeLayout().performClick();
        await(route::isFinishing, "the route saved");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) routes.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down
        until(() -> holds(routes.findViewById(R.id.rv_recycler), "Shirt line"), "the route listed");
        View tapped = containing(routes.findViewById(R.id.rv_recycler), "Shirt line");
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent(); // the row's content, which the list's item click listens on
        tapped.performClick();
        Activity saved = next(routes);
        until(() -> holds(saved.findViewById(R.id.rv_recycler), "Cutting") && holds(saved.findViewById(R.id.rv_recycler), "Sewing"), "the saved route's processes");
        assertEquals("Shirt line", ((android.widget.TextView) saved.findViewById(R.id.sji_route_name).findViewById(R.id.tv_setting_text)).getText().toString());
        saved.finish();
        routes.finish();

        // K196: a work order setting, the delivery warning days (3), saved and kept
        click(manage, R.id.sji_delivery_warn_days);
        View days = dialogShowing(manage, manage.getString(R.string.input_delivery_warn_days));
        ((android.widget.TextView) days.findViewById(R.id.et_content)).setText("3");
        days.findViewById(R.id.tv_ok).performClick();
        until(() -> server.records(corp, "corp/corp_attr").stream().anyMatch(a -> "woDeliveryWarnDays".equals(a.get("attrKey").getAsString())
                && "3".equals(a.get("attrValue").getAsString())), "the setting saved");
        manage.finish();
        click(settings, R.id.sji_work_order_manage);
        Activity kept = next(settings);
        until(() -> String.format(kept.getString(R.string.delivery_warn_days_format), 3).equals(
                ((android.widget.TextView) kept.findViewById(R.id.sji_delivery_warn_days).findViewById(R.id.tv_setting_text)).getText().toString()), "the setting kept");

        // K189: the other work order's process reported by scanning its code from the drawer: 18 made,
        // its only process done, so the work order is completed and the 18 go into the warehouse
        kept.finish();
        settings.finish();
        double before = server.records(corp, "product/product_v2").get(0).getAsJsonArray("stocks").get(0).getAsJsonObject().get("stock").getAsDouble();
        long sewing = made.get(1).get("id").getAsLong();
        org.robolectric.Shadows.shadowOf(sale.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep
        Activity main = drawerHost(workOrders, sale);
        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cytatix.operator.biz.DrawerMenuFragment).findFirst().get()
                .getView().findViewById(R.id.iv_scan).performClick();
        Activity scan = next(main);
        com.huawei.hms.hmsscankit.RemoteView.present(ScanTest.code(BarcodeFormat.QR_CODE, "https://marketing.example/#/work-order/report?corpId=" + corp
                + "&version=0&workOrderId=" + sewing, 300, 300));
        await(scan::isFinishing, "the code read");
        Activity report = next(scan);
        until(() -> "Linen Shirt".equals(text(report, R.id.tv_product_name)), "the work order to report");
        type(report, R.id.et_qty, "18");
        click(report, R.id.tv_commit);
        await(report::isFinishing, "the process reported");
        JsonObject reported = server.records(corp, "salesbooster/prod_work_order").get(1);
        assertEquals(4, reported.get("status").getAsInt());
        assertEquals(18, reported.getAsJsonArray("processList").get(0).getAsJsonObject().get("actualQuantity").getAsDouble(), 0);
        assertEquals(before + 18, server.records(corp, "product/product_v2").get(0).getAsJsonArray("stocks").get(0).getAsJsonObject().get("stock").getAsDouble(), 0);

        // K190: a sales order's line (Dora Tailors, 30 red linen shirts) waits on the work order products' tab for
        // its work order; a tap opens the placing screen on the line's product and quantity, 20 are made of it
        // (the line shows 20/30 made and is listed as partly made), the order's rest made in one go ("all print")
        long orderId = server.put(corp, "order/sale_order", JsonParser.parseString("{customerName: 'Dora Tailors', customerId: 7003, "
                + "orderNum: 'XS901', orderStatus: 0, receivable: 300, createTime: " + System.currentTimeMillis() + "}").getAsJsonObject()).get("id").getAsLong();
        JsonObject sold = server.records(corp, "order/sale_order").get(0);
        sold.addProperty("orderId", orderId);
        server.put(corp, "order/sale_order", sold);
        long lineId = server.put(corp, "order/sale_order/product", JsonParser.parseString("{orderId: " + orderId + ", productId: " + shirt.get("id").getAsLong()
                + ", productName: 'Linen Shirt', quantity: 30, unitName: 'pcs', amount: 300, details: [{elements: [{specId: 1, elementId: 11, specName: 'Colour', "
                + "elementName: 'Red'}], quantity: 30, unitIndex: 0, unitName: 'pcs', price: 10}]}").getAsJsonObject()).get("id").getAsLong();
        workOrders.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(content, workOrders.getString(R.string.print_work_order));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) shown(content, R.id.refresh_layout)).autoRefresh(); // pulled down: the new order's line
        until(() -> shown(content, R.id.rv_recycler) != null && holds(shown(content, R.id.rv_recycler), "XS901"), "the order's line");
        View lines = shown(content, R.id.rv_recycler);
        View waiting = StockCountTest.row((android.view.ViewGroup) lines, "XS901");
        assertEquals("0.00/30.00pcs", ((android.widget.TextView) waiting.findViewById(R.id.tv_qty)).getText().toString());
        assertEquals("Dora Tailors", ((android.widget.TextView) waiting.findViewById(R.id.tv_customer_name)).getText().toString());
        tapRowHolding(lines, "XS901", R.id.root);
        Activity placing = next(workOrders);
        until(() -> shows(placing.findViewById(R.id.pd_view), "Linen Shirt"), "the line's product");
        assertEquals("30.00", text(placing, R.id.et_qty));
        click(placing, R.id.sji_process);
        Activity chosen = next(placing);
        until(() -> shows(chosen.getWindow().getDecorView(), "Sewing"), "the processes");
        clickText(chosen.getWindow().getDecorView(), "Sewing");
        click(chosen, R.id.tv_save);
        returnResult(placing, chosen);
        type(placing, R.id.et_qty, "20");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line's work order made");
        List<JsonObject> all = server.records(corp, "salesbooster/prod_work_order");
        JsonObject placed = all.get(all.size() - 1);
        assertEquals(lineId, placed.get("orderProductId").getAsLong());
        assertEquals(shirt.get("id").getAsLong(), placed.get("productId").getAsLong());
        assertEquals(20, placed.get("plannedQuantity").getAsDouble(), 0);
        assertEquals("XS901", placed.get("originOrderNo").getAsString());
        until(() -> holds(lines, "20.00/30.00pcs"), "the line's work order counted");
        shown(content, R.id.cl_print_filter).performClick();
        clickText(TransferTest.popup(), workOrders.getString(R.string.partial_print));
        until(() -> holds(lines, "XS901") && holds(lines, "20.00/30.00pcs"), "the line listed as partly made");
        tapRowHolding(lines, "XS901", R.id.ll_all_print);
        dialogShowing(workOrders, workOrders.getString(R.string.all_print_work_order_hint)).findViewById(R.id.tv_right).performClick();
        until(() -> !holds(lines, "XS901"), "the line made in full");
        assertEquals(workOrders.getString(R.string.print_work_order_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> forLine = server.records(corp, "salesbooster/prod_work_order").stream()
                .filter(w -> w.has("orderProductId") && w.get("orderProductId").getAsLong() == lineId).collect(java.util.stream.Collectors.toList());
        assertEquals(2, forLine.size());
        assertEquals(10, forLine.get(1).get("plannedQuantity").getAsDouble(), 0);

        // the line's work orders in the work order list
        workOrders.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) shown(content, R.id.refresh_layout)).autoRefresh();
        until(() -> shown(content, R.id.rv_recycler) != null && holds(shown(content, R.id.rv_recycler), placed.get("workOrderNo").getAsString())
                && holds(shown(content, R.id.rv_recycler), forLine.get(1).get("workOrderNo").getAsString()), "the line's work orders listed");

        // K202: the sales order's line opens its work order's page in the app's web view, from the order's detail
        // and the line's detail
        sale.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        View orders = sale.getWindow().getDecorView();
        until(() -> shows(orders, "Dora Tailors"), "the sales order listed");
        clickText(orders, "Dora Tailors");
        Activity order = next(sale);
        until(() -> holds(order.findViewById(R.id.rv_product), "Linen Shirt"), "the order's line");
        tapRowHolding(order.findViewById(R.id.rv_product), "Linen Shirt", R.id.root);
        Activity line = next(order);
        until(() -> shown(line.getWindow().getDecorView(), R.id.ll_work_order) != null, "the line's work order");
        shown(line.getWindow().getDecorView(), R.id.ll_work_order).performClick();
        Activity page = next(line);
        assertTrue(page instanceof com.cytatix.operator.base.KpWebViewActivity);
        String url = com.cytatix.operator.cloud.CloudStoreTest.loadedUrl(page);
        assertTrue(url, url.startsWith("https://marketing.") && url.contains("#/work-order/detail?workOrderId=" + placed.get("id").getAsLong() + "&corpId=" + corp));
    }

    /** The product tab's product list (a list holding Linen Shirt other than the work order products'). */
    private static View productList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && holds(v, "Linen Shirt")
                && !(((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.cytatix.operator.biz.workOrder.product.WorkOrderProductAdapter)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View l = productList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
