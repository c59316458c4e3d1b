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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs D40, D47-D50, D52, D54 and D55 on Bob's order made through the app's checkout (OrderDriver), in a
 * company of the top edition with the logistics module on and a deliveryman among its staff: an
 * order line opens its product, the order's table is exported, its electronic bill drawn, the
 * detail's menu reordered by a drag and kept, a distribution address set, a logistics number with
 * a carrier of the company's own and the deliveryman entered, the order shipped out of the
 * warehouse and its goods returned (stock out and back), each in the order's log; Dora's order of
 * a product sold by colour, its line opening the line's detail with each colour's quantity; then,
 * with the company shipping by delivery orders, Carol's draft confirmed and shipped whole (ship all).
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class OrderShippingTest extends OrderDriver {

    private static final String DORA = "Dora Deli";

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
        View row = found(lines, "Black Tea");
        while (row.findViewById(R.id.root) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.root).performClick());
        Activity product = next(detail);
        assertTrue(product instanceof com.cytatix.operator.biz.product.productDetail.ProductDetailActivity);
        assertEquals(productId("Black Tea"), product.getIntent().getLongExtra("product_id", -1));
        product.finish();

        // D55: the order's table exported with the company's sales table template: the download list shows it
        OrderListTest.action(detail, detail.getString(R.string.down_form));
        Activity downloads = next(detail);
        await(() -> shows(downloads.getWindow().getDecorView(), "Sales order " + bobNo + ".xlsx"), "the exported table");
        downloads.finish();

        // D50: the electronic bill, drawn from the order's lines, shown; saved to the pictures, shared (no WeChat here)
        OrderListTest.action(detail, detail.getString(R.string.electronic_billing));
        Activity bill = next(detail);
        await(() -> !bill.findViewById(R.id.tv_tip).isShown(), "the bill's picture");
        // D50: the electronic bill, saved as a screenshot until its picture is drawn (the picture loads its tiles as it is drawn)
        await(() -> { com.cytatix.operator.sale.SalesCartTest.screenshot(bill, "electronic_bill");
            return ((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bill.findViewById(R.id.iv_img)).isImageLoaded(); }, "the bill's picture drawn");
        click(bill, R.id.ll_save);
        assertTrue(Shadows.shadowOf(bill.getContentResolver()).getInsertStatements().stream().anyMatch(i ->
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(i.getUri()))); // into the pictures
        click(bill, R.id.ll_share);
        assertEquals(bill.getString(R.string.msg_wx_not_install), ShadowToast.getTextOfLatestToast());
        bill.finish();

        // D54: the electronic bill dragged to the top of the order menu: the detail's bar takes it in and it is kept
        String bills = detail.getString(R.string.electronic_billing);
        assertTrue(!shows(detail.findViewById(R.id.ll_bottom), bills));
        OrderListTest.action(detail, detail.getString(R.string.setting));
        Activity menu = next(detail);
        RecyclerView rv = menu.findViewById(R.id.rv_recycler);
        await(() -> rv.getChildCount() > 3, "the menu rows");
        drag(rv, bills);
        menu.onBackPressed();
        returnResult(detail, menu);
        await(() -> shows(detail.findViewById(R.id.ll_bottom), bills), "the electronic bill in the bar");
        OrderListTest.action(detail, detail.getString(R.string.setting));
        Activity kept = next(detail);
        RecyclerView keptRows = kept.findViewById(R.id.rv_recycler);
        await(() -> keptRows.getChildCount() > 3, "the menu rows again");
        assertTrue(holds(keptRows.findViewHolderForAdapterPosition(0).itemView, bills));
        kept.finish();

        // D49: the order to be delivered to an address: kept on the order, shown when the mode is opened again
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
        await(() -> order(BOB).has("orderExtendEntity"), "the distribution saved");
        assertEquals("8 Dock Street", order(BOB).getAsJsonObject("orderExtendEntity").get("distributeAddress").getAsString());
        OrderListTest.action(detail, detail.getString(R.string.distribution_mode));
        Activity again = next(detail);
        await(() -> shows(again.getWindow().getDecorView(), "8 Dock Street") && shows(again.getWindow().getDecorView(), place), "the kept distribution");
        again.finish();

        // D48/D49: a logistics number, a carrier of the company's own (added in the carrier list) and the deliveryman
        click(detail, R.id.tv_express);
        Activity input = next(detail);
        type(input, R.id.et_tracking_number, "SF1234567");
        click(input, R.id.view_courier);
        Activity carriers = next(input);
        ViewGroup tags = carriers.findViewById(R.id.fl_custom);
        await(() -> tags.getChildCount() > 0, "the carrier tags");
        tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.cl_content).performClick(); // the add tag, last
        View name = dialogShowing(carriers, carriers.getString(R.string.create_express_title));
        ((TextView) name.findViewById(R.id.et_content)).setText("Harbour Express");
        name.findViewById(R.id.tv_ok).performClick();
        await(() -> shows(tags, "Harbour Express"), "the new carrier");
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (holds(tags.getChildAt(i), "Harbour Express")) tags.getChildAt(i).findViewById(R.id.cl_content).performClick();
        }
        returnResult(input, carriers);
        assertEquals("Harbour Express", text(input, R.id.tv_courier_name));
        click(input, R.id.view_deliveryman);
        Activity men = next(input);
        await(() -> shows(men.getWindow().getDecorView(), "Dan"), "the deliverymen");
        clickText(men.getWindow().getDecorView(), "Dan");
        returnResult(input, men);
        click(input, R.id.tv_complete);
        Activity expressList = next(input);
        View listed = expressList.getWindow().getDecorView();
        await(() -> shows(listed, "SF1234567") && shows(listed, "Harbour Express") && shows(listed, "Dan"), "the logistics number listed");
        expressList.finish();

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
        assertTrue(holds(logView, log.getString(R.string.out_stock)));
        assertTrue(holds(logView, "Harbour Express SF1234567 (Dan)"));
        log.finish();
        detail.finish();

        // D52: a line with spec options (2 red and 1 blue Silk Scarf, typed in the placing screen's spec rows) opens
        // the order line detail with each spec's quantity
        tab(R.id.product_radio_button);
        scrollTo(sale.getWindow().getDecorView(), "Silk Scarf");
        clickText(sale.getWindow().getDecorView(), "Silk Scarf");
        Activity placing = next(sale);
        await(() -> specView(placing.getWindow().getDecorView()) != null, "the spec view");
        RecyclerView specRows = specView(placing.getWindow().getDecorView()).findViewById(R.id.rv_spec1);
        await(() -> shows(specRows, "Red") && shows(specRows, "Blue"), "the spec rows");
        typeInRow(specRows, "Red", "2");
        typeInRow(specRows, "Blue", "1");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the spec line saved");
        checkout(DORA, null, false);
        Activity dora = openOrder(orderTab(), DORA);
        RecyclerView doraLines = dora.findViewById(R.id.rv_product);
        await(() -> shows(doraLines, "Silk Scarf"), "the spec line");
        View specRow = found(doraLines, "Silk Scarf");
        while (specRow.findViewById(R.id.root) == null) specRow = (View) specRow.getParent();
        assertTrue(specRow.findViewById(R.id.root).performClick());
        Activity lineDetail = next(dora);
        assertTrue(lineDetail instanceof com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity);
        RecyclerView specs = lineDetail.findViewById(R.id.rv_product);
        await(() -> specs.getChildCount() == 2, "the line's specs");
        assertTrue(rowShows(specs, "Red", "2") && rowShows(specs, "Blue", "1"));
        lineDetail.finish();
        dora.finish();

        // D47: ship all: the company now ships its orders by delivery orders (its product setting leaves the warehouse
        // out of checkout); Carol's draft confirmed is such an order, shipped whole from the one warehouse
        JsonObject productSetting = server.records(corp, "corp/product/setting").get(0);
        productSetting.addProperty("productFlag", (productSetting.has("productFlag") ? productSetting.get("productFlag").getAsLong() : 0) | 0x40);
        server.put(corp, "corp/product/setting", productSetting);
        RecyclerView orders = orderTab();
        clickText(sale.getWindow().getDecorView(), sale.getString(R.string.order_draft));
        Activity carol = openOrder(orders, CAROL);
        OrderListTest.action(carol, carol.getString(R.string.affirm));
        OrderActionsTest.confirm(carol, carol.getString(R.string.sure) + carol.getString(R.string.confirm_draft_to_order));
        String all = carol.getString(R.string.order_delivery_all);
        String carolNo = "XS" + order(CAROL).get("orderId").getAsLong();
        await(() -> carolNo.contentEquals(((TextView) carol.findViewById(R.id.tv_order_number)).getText()), "the confirmed order");
        assertEquals(1, order(CAROL).get("deliveryType").getAsInt());
        OrderListTest.action(carol, all);
        await(() -> order(CAROL).get("deliveryStatus").getAsInt() == 2, "the order shipped whole");
        assertEquals(1, server.records(corp, "dvy/delivery").size());
        assertEquals(-2, stock("Black Tea"), 0.001);
        assertEquals(-5, stock("Green Tea"), 0.001);
    }

    /** A product sold by colour (Red, Blue at 15 a piece), in the shape the add-product screen stores it. */
    private void specProduct() {
        JsonObject p = json("{productId: 900001, id: 900001, productName: 'Silk Scarf', productStatus: 5, unitList: [{unitName: 'piece', unitRatio: 1, unitIndex: 0,"
                + " priceList: [{price: 15, unitIndex: 0}]}]}"); // on sale, several specs
        p.add("specDetailList", json("{l: [{specId: 91, specName: 'Colour', specElements: [" + element(9101, "Red") + ", "
                + element(9102, "Blue") + "]}]}").get("l"));
        p.add("productSkuModels", json("{l: [{skuId: 9201, specId: 91, elements: [" + element(9101, "Red") + "]}, "
                + "{skuId: 9202, specId: 91, elements: [" + element(9102, "Blue") + "]}]}").get("l"));
        server.put(corp, "product/product_v2", p);
    }

    private static String element(long id, String name) {
        return "{specId: 91, specName: 'Colour', elementId: " + id + ", elementName: '" + name + "'}";
    }

    /** The spec rows' view of the placing screen, once its product has come. */
    private static View specView(View v) {
        if (v instanceof com.cytatix.operator.widget.orderPlacingSpecView.NormalSpecView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = specView(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Types qty into the quantity field of the spec row showing name. */
    private static void typeInRow(RecyclerView rows, String name, String qty) {
        View row = found(rows, name);
        while (row.findViewById(R.id.et_qty) == null) row = (View) row.getParent();
        ((TextView) row.findViewById(R.id.et_qty)).setText(qty);
        ShadowLooper.idleMainLooper();
    }

    /** Whether a row of the line's specs shows the spec with this quantity sold. */
    private static boolean rowShows(RecyclerView rows, String spec, String qty) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView sold = row.findViewById(R.id.tv_sale_number);
            if (holds(row, spec) && sold.getText().toString().matches(".* " + qty + "(\\.0+)?")) return true;
        }
        return false;
    }

    /** The id of the product of this name. */
    private long productId(String name) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (name.equals(p.get("productName").getAsString())) return p.get("productId").getAsLong();
        }
        throw new AssertionError("no product " + name);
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
        server.put(corp, "crm/customer/customer", json("{customerId: 7003, customerName: '" + DORA
                + "', customerEntity: {customerId: 7003, customerName: '" + DORA + "'}}"));
        specProduct();
    }

    /**
     * Drags the row showing text to the top of the menu list, as a long-press drag does: the list's
     * item touch helper reports each swap with the row above to the screen's move listener.
     */
    private static void drag(RecyclerView rows, String text) {
        DefaultItemTouchHelper helper = null;
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof DefaultItemTouchHelper) helper = (DefaultItemTouchHelper) rows.getItemDecorationAt(i);
        }
        int from = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (holds(rows.getChildAt(i), text)) from = rows.getChildAdapterPosition(rows.getChildAt(i));
        }
        assertTrue(helper.isLongPressDragEnabled() && from > 0);
        for (int i = from; i > 0; i--) {
            assertTrue(helper.getOnItemMoveListener().onItemMove(rows.findViewHolderForAdapterPosition(i),
                    rows.findViewHolderForAdapterPosition(i - 1)));
            ShadowLooper.idleMainLooper();
        }
    }
}
