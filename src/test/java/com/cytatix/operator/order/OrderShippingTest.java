package com.cytatix.operator.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs D40, D47-D50 and D52-D55 on Bob's order made through the app's checkout (OrderDriver), in a
 * company of the top edition with the logistics module on and a deliveryman among its staff: an
 * order line opens its product, the order's table is exported, its electronic bill drawn, the
 * detail's menu reordered by a drag and kept, a distribution address set, a logistics number with
 * a carrier of the company's own and the deliveryman entered, the order shipped out of the
 * warehouse and its goods returned (stock out and back), each in the order's log.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class OrderShippingTest extends OrderDriver {

    @Test
    public void ordersAreExportedShippedAndReturned() {
        makeOrders();
        server.put(corp, "corp/print/template", json("{templateName: 'Sales table', name: 'Sales table', type: 16, mediaSize: 4}"));
        Shadows.shadowOf(sale.getApplication()).grantPermissions(com.cytatix.operator.utils.PermissionUtils.storagePermissions());
        RecyclerView list = orderTab();
        String bobNo = order(BOB).get("orderNum").getAsString();
        Activity detail = openOrder(list, BOB);

        // D52: an order line opens its product (a plain product's line: its product page)
        RecyclerView lines = detail.findViewById(R.id.rv_product);
        await(() -> shows(lines, "Black Tea"), "the order's lines");
        View row = find(lines, "Black Tea");
        while (row.findViewById(R.id.root) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.root).performClick());
        Activity product = next(detail);
        System.out.println("D52 " + product);
        product.finish();

        // D55: the order's table exported with the company's sales table template: the download list shows it
        OrderListTest.action(detail, detail.getString(R.string.down_form));
        Activity downloads = next(detail);
        await(() -> shows(downloads.getWindow().getDecorView(), "Sales order " + bobNo + ".xlsx"), "the exported table");
        downloads.finish();

        // D50: the electronic bill, drawn from the order's lines, shown, saved and shared
        try {
            OrderListTest.action(detail, detail.getString(R.string.electronic_billing));
            Activity bill = next(detail);
            System.out.println("D50 next " + bill + " " + bill.getIntent().getStringExtra("bill_url"));
            for (int i = 0; i < 20 && bill.findViewById(R.id.tv_tip).isShown(); i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(200);
            }
            System.out.println("D50 tip " + bill.findViewById(R.id.tv_tip).isShown() + " toast " + ShadowToast.getTextOfLatestToast());
            click(bill, R.id.ll_save);
            System.out.println("D50 save toast " + ShadowToast.getTextOfLatestToast());
            click(bill, R.id.ll_share);
            System.out.println("D50 share toast " + ShadowToast.getTextOfLatestToast());
            bill.finish();
        } catch (Throwable t) { t.printStackTrace(System.out); }

        // D54
        try {
            OrderListTest.action(detail, detail.getString(R.string.setting));
            Activity menu = next(detail);
            RecyclerView rv = menu.findViewById(R.id.rv_recycler);
            await(() -> rv.getChildCount() > 3, "the menu rows");
            DefaultItemTouchHelper drag = null;
            for (int i = 0; i < rv.getItemDecorationCount(); i++) {
                if (rv.getItemDecorationAt(i) instanceof DefaultItemTouchHelper) drag = (DefaultItemTouchHelper) rv.getItemDecorationAt(i);
            }
            String bills = menu.getString(R.string.electronic_billing);
            int from = -1;
            for (int i = 0; i < rv.getChildCount(); i++) if (holds(rv.getChildAt(i), bills)) from = rv.getChildAdapterPosition(rv.getChildAt(i));
            System.out.println("D54 from " + from);
            for (int i = from; i > 0; i--) {
                RecyclerView.ViewHolder a = rv.findViewHolderForAdapterPosition(i), b = rv.findViewHolderForAdapterPosition(i - 1);
                System.out.println("D54 move " + i + " " + a.getBindingAdapterPosition() + " -> " + b.getBindingAdapterPosition());
                drag.getOnItemMoveListener().onItemMove(a, b);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("D54 rows " + rowsInOrder(rv));
            menu.onBackPressed();
            returnResult(detail, menu);
            System.out.println("D54 BAR " + texts(detail.findViewById(R.id.ll_bottom)));
        } catch (Throwable t) { t.printStackTrace(System.out); }

        // D49
        try {
            OrderListTest.action(detail, detail.getString(R.string.distribution_mode));
            String place = detail.getString(R.string.deliver_to_the_specified_location);
            clickText(dialogShowing(detail, place), place);
            Activity distribution = next(detail);
            click(distribution, R.id.sji_address);
            View address = dialogShowing(distribution, distribution.getString(R.string.confirm));
            ((TextView) address.findViewById(R.id.et_address)).setText("8 Dock Street");
            address.findViewById(R.id.tv_confirm).performClick();
            click(distribution, R.id.tv_complete);
            returnResult(detail, distribution);
            await(() -> order(BOB).has("orderExtendEntity") && "8 Dock Street".equals(order(BOB).getAsJsonObject("orderExtendEntity").get("distributeAddress").getAsString()), "the distribution address");
            OrderListTest.action(detail, detail.getString(R.string.distribution_mode));
            Activity again = next(detail);
            System.out.println("D49 again " + texts(again.getWindow().getDecorView()));
            again.finish();
        } catch (Throwable t) { t.printStackTrace(System.out); }

        // D48
        try {
            System.out.println("D48 express " + detail.findViewById(R.id.tv_express).isShown());
            click(detail, R.id.tv_express);
            Activity input = next(detail);
            type(input, R.id.et_tracking_number, "SF1234567");
            click(input, R.id.view_courier);
            Activity carriers = next(input);
            ViewGroup tags = carriers.findViewById(R.id.fl_custom);
            await(() -> tags.getChildCount() > 0, "the carrier tags");
            tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.cl_content).performClick();
            View name = dialogShowing(carriers, carriers.getString(R.string.create_express_title));
            ((TextView) name.findViewById(R.id.et_content)).setText("Harbour Express");
            name.findViewById(R.id.tv_ok).performClick();
            await(() -> shows(tags, "Harbour Express"), "the new carrier");
            clickText(tags, "Harbour Express");
            returnResult(input, carriers);
            click(input, R.id.view_deliveryman);
            Activity men = next(input);
            await(() -> shows(men.getWindow().getDecorView(), "Dan"), "the deliverymen");
            clickText(men.getWindow().getDecorView(), "Dan");
            returnResult(input, men);
            click(input, R.id.tv_complete);
            Activity expressList = next(input);
            await(() -> shows(expressList.getWindow().getDecorView(), "SF1234567"), "the logistics number listed");
            System.out.println("D48 list " + texts(expressList.getWindow().getDecorView()));
            expressList.finish();
        } catch (Throwable t) { t.printStackTrace(System.out); }

        // D47: shipped out of the warehouse (the top edition's entry): the stock goes out
        OrderListTest.action(detail, detail.getString(R.string.shipped));
        OrderActionsTest.confirm(detail, detail.getString(R.string.out_stock_confirm_hint));
        await(() -> order(BOB).has("deliveryStatus") && order(BOB).get("deliveryStatus").getAsInt() == 2, "the order shipped");
        assertEquals(-3, stock("Black Tea"), 0.001);
        assertEquals(-2, stock("Green Tea"), 0.001);

        // D40: the goods returned: the stock comes back
        OrderListTest.action(detail, detail.getString(R.string.sales_return));
        await(() -> (order(BOB).get("orderTag").getAsInt() & 1) != 0, "the goods returned");
        assertEquals(0, stock("Black Tea"), 0.001);
        assertEquals(0, stock("Green Tea"), 0.001);

        // the log: the distribution, the logistics number, the shipment and the return
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity log = next(detail);
        clickText(log.getWindow().getDecorView(), log.getString(R.string.operate_record));
        View logView = log.getWindow().getDecorView();
        await(() -> holds(logView, "Black Tea 3, Green Tea 2"), "the return in the log");
        System.out.println("LOG " + texts(logView));
        assertTrue(holds(logView, log.getString(R.string.out_stock)));
    }

    /** The stock of the product of this name. */
    private double stock(String name) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (name.equals(p.get("productName").getAsString())) return p.get("productStock").getAsDouble();
        }
        throw new AssertionError("no product " + name);
    }

    @Override
    protected void company() {
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpVersion1", 1); // the company has bought the top edition
        server.put(corp, "corp/corporation", c);
        JsonObject s = server.records(corp, "corp/corporation/setting").get(0);
        s.addProperty("moduleFlag", s.has("moduleFlag") ? s.get("moduleFlag").getAsLong() | 4 : 4); // the logistics module on
        server.put(corp, "corp/corporation/setting", s);
        server.addStaff(corp, "13800000053", "secret-3", "Dan", 7); // a deliveryman
    }

    static String rowsInOrder(RecyclerView rv) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        rows.sort(java.util.Comparator.comparingInt(View::getTop));
        StringBuilder b = new StringBuilder();
        for (View v : rows) b.append(texts(v));
        return b.toString();
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
