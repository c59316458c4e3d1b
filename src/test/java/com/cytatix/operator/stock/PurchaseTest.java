package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderProductSpecActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs I134-I143 and I163: two products go into the purchase cart from the warehouse screen's product list,
 * other costs are added and the cart is checked out and in-stocked into an order whose lines and
 * total the stand-in computed; the purchase list finds it, its detail opens (a line's sizes with their cost
 * prices, in the company's 3 price decimals), it is paid, logged,
 * refunded, exported (I163) and voided (its stock taken back); I142-I143: a second order comes in in
 * part through its in-stock task, whose warehousing sheet shows what came in; its line with no price
 * is asked about when the rest is brought in from its detail.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class PurchaseTest extends StockDriver {

    @Test
    public void cartIsCheckedOutIntoAnOrder() {
        Activity warehouse = openWarehouse();
        putProduct("Green tea 250g", "T-250", 12);
        putProduct("Jasmine tea 100g", "J-100", 7.5);
        putProduct("Sample tea", "S-1", 0); // no purchase price
        server.put(corpId, "corp/finance_flow_type", json("{flowType: 101, flowTypeName: 'Freight', type: 2}"));
        server.put(corpId, "corp/print/template", json("{templateName: 'Purchase table', type: 22, mediaSize: 4}"));

        // I134: two products into the purchase cart, from the cart's product list
        click(warehouse, R.id.ll_add_product_to_shopping);
        Activity products = next(warehouse);
        assertTrue(products instanceof ModuleProductListActivity);
        buy(products, "Green tea 250g", "3");
        buyTurned(products, "Jasmine tea 100g", "2");
        products.finish();
        // the stand-in computed the cart's total from its lines: 3 x 12 + 2 x 7.50
        awaitText(warehouse, "51.00");
        assertEquals(2, server.records(corpId, "purchase/cart_line").size());

        // I135: checkout, in stock at once
        click(warehouse, R.id.tv_save);
        Activity checkout = next(warehouse);
        awaitText(checkout, "51.00");
        com.cytatix.operator.sale.SalesCartTest.screenshot(checkout, "purchase_checkout"); // I135: the purchase checkout, to be looked at
        // I136: the cost types' list, opened from the costs of a checkout of the same cart, is made again when
        // that screen turns (is recreated) while the list is shown
        org.robolectric.android.controller.ActivityController<StockCheckOutActivity> turning =
                Robolectric.buildActivity(StockCheckOutActivity.class, checkout.getIntent()).setup();
        awaitText(turning.get(), "51.00");
        click(turning.get(), R.id.sj_other);
        dialogShowing(turning.get(), "Freight").findViewById(R.id.iv_setting).performClick();
        await(() -> turning.get().getSupportFragmentManager().findFragmentByTag("CustomTypeDialogFragment") != null, "the cost types' list");
        Activity turned = turning.recreate().get();
        assertTrue(dialogShowing(turned, "Freight").findViewById(R.id.iv_add) != null);
        turning.pause().stop().destroy();
        // I136: other costs on the purchase, from the company's cost types
        click(checkout, R.id.sj_other);
        View costs = dialogShowing(checkout, "Freight");
        ((TextView) costs.findViewById(R.id.et_money)).setText("6");
        costs.findViewById(R.id.tv_confirm).performClick();
        type(checkout, R.id.et_received, "20");
        click(checkout, R.id.tv_all_in_stock);
        dialogShowing(checkout, checkout.getString(R.string.confirm_in_stock)).findViewById(R.id.tv_right).performClick();
        await(checkout::isFinishing, "the purchase order saved");
        // the cart starts over empty
        assertEquals(0, server.records(corpId, "purchase/cart_line").size());
        JsonObject order = server.records(corpId, "stockorder/stockorder").get(0);
        String orderNo = order.get("orderNo").getAsString();
        assertEquals(51.0, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(31.0, order.get("supplierDebt").getAsDouble(), 0.001);
        assertEquals("Freight", order.getAsJsonArray("otherFinances").get(0).getAsJsonObject().get("flowTypeName").getAsString());
        assertEquals(6.0, order.getAsJsonArray("otherFinances").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        // in-stocked at once: each product's stock rose by what was bought
        assertEquals(3.0, server.records(corpId, "product/product_v2").get(0).get("productStock").getAsDouble(), 0.001);
        assertEquals(2.0, server.records(corpId, "product/product_v2").get(1).get("productStock").getAsDouble(), 0.001);
        // the Jasmine tea bought is of its size Large (a line whose SKUs the detail opens)
        long jasmineId = product("Jasmine tea 100g").get("id").getAsLong();
        JsonObject jasmine = server.records(corpId, "purchase/order_line").stream()
                .filter(l -> l.get("productId").getAsLong() == jasmineId).findFirst().get();
        jasmine.getAsJsonArray("skuList").get(0).getAsJsonObject()
                .add("elements", json("{e: [{specId: 1, elementId: 12, elementName: 'Large'}]}").get("e"));
        server.put(corpId, "purchase/order_line", jasmine);

        // I137: the purchase list finds it
        warehouse.findViewById(R.id.order_radio_button).performClick();
        awaitText(warehouse, orderNo);
        // I138: its detail shows the order's lines and total
        clickContaining(warehouse.getWindow().getDecorView(), orderNo);
        Activity detail = next(warehouse);
        awaitText(detail, orderNo);
        awaitText(detail, "Jasmine tea 100g");
        awaitText(detail, "51");
        // its Jasmine tea line opens the line's sizes: the cost price of each with the company's 3 price decimals
        clickContaining(detail.getWindow().getDecorView(), "Jasmine tea 100g");
        Activity sizes = next(detail);
        assertTrue(sizes instanceof StockOrderProductSpecActivity);
        RecyclerView sizeRows = sizes.findViewById(R.id.rv_list);
        awaitText(sizeRows, "Large");
        String sizePrice = ((TextView) sizeRows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString();
        assertTrue(sizePrice, sizePrice.endsWith("7.500/box"));
        sizes.finish();

        // I139: 12 of the 31 owed is paid
        clickText(detail.getWindow().getDecorView(), detail.getString(R.string.pay));
        Activity pay = next(detail);
        type(pay, R.id.et_money, "12");
        await(() -> text(pay, R.id.tv_pay_type_name).length() > 0, "the pay types"); // the payment takes the first, once they are loaded
        click(pay, R.id.tv_ok);
        returnResult(detail, pay);
        awaitText(detail, "debt 19");

        // I141: the log shows the payment, and the order made and paid
        clickTitleRight(detail, R.id.top_bar);
        Activity log = next(detail);
        awaitText(log, "Cash"); // the pay record: the payment
        clickText(log.getWindow().getDecorView(), log.getString(R.string.operate_record));
        awaitText(log, "Created the order");
        awaitText(log, "Paid 12.00");
        log.finish();
        // the log turned (recreated): its first page shows once, the restored one not left under a new one
        Activity turnedLog = Robolectric.buildActivity(StockOrderLogActivity.class, log.getIntent()).setup().recreate().get();
        awaitText(turnedLog, "Cash");
        assertEquals(1, ((ViewGroup) turnedLog.findViewById(R.id.fl_order_log)).getChildCount());
        turnedLog.finish();

        // I140: the supplier refunds 5 of what was paid
        clickText(detail.getWindow().getDecorView(), detail.getString(R.string.more));
        clickText(dialogShowing(detail, detail.getString(R.string.refund)), detail.getString(R.string.refund));
        Activity refund = next(detail);
        type(refund, R.id.et_money, "5");
        click(refund, R.id.tv_save);
        returnResult(detail, refund);
        awaitText(detail, "debt 24");

        // I163: the order's table is exported with the company's purchase table template (storage allowed by the user);
        // the download list shows the file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        clickText(detail.getWindow().getDecorView(), detail.getString(R.string.more));
        clickText(dialogShowing(detail, detail.getString(R.string.down_form)), detail.getString(R.string.down_form));
        Activity downloads = next(detail);
        awaitText(downloads, "Purchase order " + orderNo + ".xlsx");
        downloads.finish();

        // I138: voided, the order takes its stock back
        clickText(detail.getWindow().getDecorView(), detail.getString(R.string.invalid));
        dialogShowing(detail, detail.getString(R.string.stock_order_obsolete_confirm)).findViewById(R.id.tv_right).performClick();
        await(() -> server.records(corpId, "stockorder/stockorder").get(0).get("orderStatus").getAsInt() == 2, "the order voided");
        assertEquals(0.0, server.records(corpId, "product/product_v2").get(0).get("productStock").getAsDouble(), 0.001);
        detail.finish();

        // I142: a new order of 4 Green tea is saved to come in in parts; its in-stock task brings 3 of them in
        warehouse.findViewById(R.id.shoppingcart_radio_button).performClick();
        click(warehouse, R.id.ll_add_product_to_shopping);
        Activity again = next(warehouse);
        buy(again, "Green tea 250g", "4");
        buy(again, "Sample tea", "1");
        again.finish();
        awaitText(warehouse, "48.00");
        click(warehouse, R.id.tv_save);
        Activity checkout2 = next(warehouse);
        awaitText(checkout2, "48.00");
        click(checkout2, R.id.tv_batch_in_stock);
        Activity task = nextLater(checkout2);
        assertTrue(task instanceof InStockTaskActivity);
        awaitText(task, "Green tea 250g");
        clickContaining(task.getWindow().getDecorView(), "Green tea 250g");
        Activity part = nextTurned(task, InStockOrderPlacingActivity.class); // its in-stock screen turned (recreated, its pages restored)
        awaitText(part, "Green tea 250g");
        type(part, R.id.et_qty, "3");
        click(part, R.id.tv_save);
        returnResult(task, part);
        click(task, R.id.tv_in_stock);
        // I143: the warehousing sheet of what came in
        Activity sheet = next(task);
        assertTrue(sheet instanceof StockOrderWarehousingActivity);
        JsonObject second = server.records(corpId, "stockorder/stockorder").get(1);
        awaitText(sheet, second.get("orderNo").getAsString());
        awaitText(sheet, "Green tea 250g");
        assertEquals(sheet.getString(R.string.completed), text(sheet, R.id.tv_state)); // a sheet not voided, of the order's 2 kinds, 5 box
        assertEquals("2 kinds, 5box", text(sheet, R.id.tv_all_kind_qty));
        assertEquals(3.0, server.records(corpId, "product/product_v2").get(0).get("productStock").getAsDouble(), 0.001);
        assertEquals(0, second.get("orderStatus").getAsInt()); // 1 still to come

        // the rest brought in from the order's detail: its line with no price is asked about first
        warehouse.findViewById(R.id.order_radio_button).performClick();
        awaitText(warehouse, second.get("orderNo").getAsString());
        clickContaining(warehouse.getWindow().getDecorView(), second.get("orderNo").getAsString());
        Activity rest = next(warehouse);
        clickText(rest.getWindow().getDecorView(), rest.getString(R.string.all_in_stock));
        dialogShowing(rest, rest.getString(R.string.in_stock_price_hint));
    }

    @Override
    protected void beforeLogin() {
        JsonObject setting = server.records(corpId, "corp/corporation/setting").get(0);
        setting.addProperty("pricePrecision", 3); // prices with 3 decimals, quantities with 2
        server.put(corpId, "corp/corporation/setting", setting);
    }

    /** From the product list: opens the product, types the quantity and saves it into the cart. */
    private static void buy(Activity products, String name, String quantity) {
        clickContaining(products.getWindow().getDecorView(), name);
        Activity placing = next(products);
        assertTrue(placing instanceof StockOrderPlacingActivity);
        awaitText(placing, name);
        type(placing, R.id.et_qty, quantity);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, name + " saved into the cart");
    }

    /** As buy, on a placing screen turned (recreated, its pages restored) before its product arrives. */
    private static void buyTurned(Activity products, String name, String quantity) {
        clickContaining(products.getWindow().getDecorView(), name);
        Activity placing = nextTurned(products, StockOrderPlacingActivity.class);
        awaitText(placing, name);
        type(placing, R.id.et_qty, quantity);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, name + " saved into the cart");
    }

    /** As next, the started screen turned (recreated, its pages restored) before its data arrives. */
    private static Activity nextTurned(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, "an activity started by " + from);
        return Robolectric.buildActivity(type, started[0]).setup().recreate().get();
    }

    /** A product to buy, in the shape the product screens read: one SKU and one unit priced for purchase. */
    private void putProduct(String name, String number, double price) {
        long skuId = 90_000 + server.records(corpId, "product/product_v2").size();
        server.put(corpId, "product/product_v2", json("{productName: '" + name + "', productNo: '" + number
                + "', productStatus: 1, productCostPrice: " + price + ", productStock: 0,"
                + " unitList: [{unitName: 'box', unitRatio: 1, purchasePrice: " + price + "}],"
                + " productSkuModels: [{skuId: " + skuId + ", skuNo: '" + number + "', purchasePrice: " + price + "}]}"));
    }
}
