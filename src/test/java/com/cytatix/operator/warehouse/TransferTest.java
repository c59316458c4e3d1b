package com.cytatix.operator.warehouse;

import static com.cytatix.operator.warehouse.StockCountTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs J168-J172: two products in the warehouse screen's transfer cart between two warehouses checked out to a
 * transfer order; checking out an empty cart is refused; the warehouse orders tab lists the order and
 * its detail shows it.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class TransferTest extends AppDriver {

    private static final String PHONE = "13800000023";

    /** Taps the area (id) of the list row that shows text. */
    static void tapRow(View root, String text, int area) {
        View v = textView(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(area).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the popup shown last (a warehouse picker). */
    static View popup() {
        ShadowLooper.idleMainLooper();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Whether the popup shown last (a picker) is showing now. */
    static boolean pickerShown() {
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow window = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    @Test
    public void transferCart() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        long main = server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Store'}").getAsJsonObject()).get("id").getAsLong();
        long north = server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'North Store'}").getAsJsonObject()).get("id").getAsLong();
        com.google.gson.JsonObject tea = server.put(corp, "product/product_v2", JsonParser.parseString("{productName: 'Green Tea', productNo: 'GT-1', unit1Name: 'pcs', "
                + "unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1}], productStock: 10, stocks: [{warehouseId: " + main + ", stock: 10}]}").getAsJsonObject());
        server.put(corp, "product", tea); // the product's detail as product/get_product_detail reads it
        com.google.gson.JsonObject jasmine = server.put(corp, "product/product_v2", JsonParser.parseString("{productName: 'Jasmine Tea', productNo: 'JT-1', unit1Name: 'pcs', "
                + "unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1}], productStock: 8, stocks: [{warehouseId: " + main + ", stock: 8}]}").getAsJsonObject());
        server.put(corp, "product", jasmine);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        assertEquals(View.VISIBLE, warehouse.findViewById(R.id.allot_button).getVisibility());
        warehouse.findViewById(R.id.allot_button).performClick();
        ShadowLooper.idleMainLooper();
        until(() -> warehouse.findViewById(R.id.btn_next) != null && warehouse.findViewById(R.id.btn_next).isShown(), "the transfer cart");
        // J168, J169: two products into the cart (4 and 3) out of Main Store into North Store, checked out
        // to a pending transfer order with the cart's lines; the emptied cart is refused at checkout
        click(warehouse, R.id.tv_out);
        clickText(popup(), "Main Store");
        until(() -> text(warehouse, R.id.tv_out).equals("Main Store"), "the out warehouse chosen");
        click(warehouse, R.id.tv_in);
        clickText(popup(), "North Store");
        until(() -> text(warehouse, R.id.tv_in).equals("North Store"), "the in warehouse chosen");
        click(warehouse, R.id.ll_add);
        Activity products = next(warehouse);
        until(() -> shows(products.getWindow().getDecorView(), "Green Tea"), "the transfer products");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        clickText(products.getWindow().getDecorView(), "Green Tea");
        Activity detail = next(products);
        until(() -> detail.findViewById(R.id.et_qty) != null && detail.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(detail, R.id.et_qty, "4");
        click(detail, R.id.tv_save);
        await(detail::isFinishing, "the product put in the cart");
        clickText(products.getWindow().getDecorView(), "Jasmine Tea");
        Activity detail2 = next(products);
        until(() -> detail2.findViewById(R.id.et_qty) != null && detail2.findViewById(R.id.et_qty).isShown(), "the second quantity field");
        type(detail2, R.id.et_qty, "3");
        click(detail2, R.id.tv_save);
        await(detail2::isFinishing, "the second product put in the cart");
        products.finish();
        until(() -> shows(warehouse.findViewById(R.id.content_layout), "Green Tea") && shows(warehouse.findViewById(R.id.content_layout), "Jasmine Tea"), "the cart's products");
        com.cytatix.operator.sale.SalesCartTest.screenshotList(warehouse.findViewById(R.id.content_layout), "Green Tea", "transfer_cart"); // the cart's rows, to be looked at
        click(warehouse, R.id.btn_next);
        Activity checkout = next(warehouse);
        // the checkout's own warehouse fields open their pickers: North Store as the out warehouse clears
        // the same in warehouse, then Main Store out and North Store in are chosen again
        click(checkout, R.id.tv_out);
        until(TransferTest::pickerShown, "the out warehouse picker");
        clickText(popup(), "North Store");
        until(() -> text(checkout, R.id.tv_out).equals("North Store")
                && text(checkout, R.id.tv_in).equals(checkout.getString(R.string.select_in_warehouse)), "the in warehouse cleared");
        click(checkout, R.id.tv_out);
        until(TransferTest::pickerShown, "the out warehouse picker again");
        clickText(popup(), "Main Store");
        until(() -> text(checkout, R.id.tv_out).equals("Main Store"), "the out warehouse chosen again");
        click(checkout, R.id.tv_in);
        until(TransferTest::pickerShown, "the in warehouse picker");
        clickText(popup(), "North Store");
        until(() -> text(checkout, R.id.tv_in).equals("North Store"), "the in warehouse chosen again");
        click(checkout, R.id.tv_operator);
        until(() -> shows(popup(), "Ann"), "the staff to choose");
        clickText(popup(), "Ann");
        click(checkout, R.id.tv_save);
        await(checkout::isFinishing, "the transfer order made");
        com.google.gson.JsonObject order = server.records(corp, "transfer/transfer_order").get(0);
        assertEquals("Main Store", order.get("fromWarehouseName").getAsString());
        assertEquals("North Store", order.get("toWarehouseName").getAsString());
        assertEquals(7, order.get("quantity").getAsDouble(), 0);
        click(warehouse, R.id.btn_next);
        dialogShowing(warehouse, "The transfer cart is empty, please add products first");
        assertTrue(org.robolectric.Shadows.shadowOf(warehouse).peekNextStartedActivity() == null);

        // another pending order, put in as the first was made, to be voided below
        server.put(corp, "transfer/transfer_order", JsonParser.parseString("{orderNo: 'DB-2', orderStatus: 0, quantity: 1, fromWarehouseId: " + main
                + ", fromWarehouseName: 'Main Store', toWarehouseId: " + north + ", toWarehouseName: 'North Store'}").getAsJsonObject());

        // J172, J170: the warehouse orders tab, its transfer orders tab lists the company's transfer orders
        warehouse.findViewById(R.id.order_radio_button).performClick();
        String transfers = warehouse.getString(R.string.transfer_order);
        until(() -> shows(warehouse.findViewById(R.id.content_layout), transfers), "the warehouse order tabs");
        assertTrue(shows(warehouse.findViewById(R.id.content_layout), warehouse.getString(R.string.stock_order)));
        clickText(warehouse.findViewById(R.id.content_layout), transfers);
        String no = order.get("orderNo").getAsString();
        until(() -> shows(warehouse.findViewById(R.id.content_layout), no), "the transfer order listed");
        tapRow(warehouse.findViewById(R.id.content_layout), no, R.id.cl_content);
        Activity orderDetail = next(warehouse);
        until(() -> shows(orderDetail.getWindow().getDecorView(), "Green Tea") && shows(orderDetail.getWindow().getDecorView(), "Jasmine Tea"), "the order's products");
        assertEquals(no, text(orderDetail, R.id.tv_order_num));
        assertEquals("Main Store", text(orderDetail, R.id.tv_out));
        assertEquals("North Store", text(orderDetail, R.id.tv_in));
        assertEquals("7.00", text(orderDetail, R.id.tv_num));
        com.cytatix.operator.sale.SalesCartTest.screenshot(orderDetail, "transfer_detail"); // J171: the transfer detail, to be looked at

        // J171: the detail's option bar confirms the order, and the stock moves from Main to North Store
        View bar = orderDetail.findViewById(R.id.ll_option);
        until(() -> shows(bar, orderDetail.getString(R.string.confirm_receipt2)), "the option bar");
        assertTrue(textView(bar, orderDetail.getString(R.string.confirm_receipt2)).getWidth() > 0);
        clickText(bar, orderDetail.getString(R.string.confirm_receipt2));
        until(() -> text(orderDetail, R.id.tv_status).equals(orderDetail.getString(R.string.order_confirmed)), "the order confirmed");
        assertEquals(6, stock(corp, main), 0);
        assertEquals(4, stock(corp, north), 0);
        assertEquals(5, stock(corp, 1, main), 0);
        assertEquals(3, stock(corp, 1, north), 0);
        // J182: the order's form exported (its table template) as a download task
        server.put(corp, "corp/print/template", JsonParser.parseString("{templateName: 'Transfer table', type: 23, mediaSize: 4}").getAsJsonObject());
        org.robolectric.Shadows.shadowOf(orderDetail.getApplication()).grantPermissions(com.cytatix.operator.utils.PermissionUtils.storagePermissions());
        clickText(bar, orderDetail.getString(R.string.more));
        clickText(dialogShowing(orderDetail, orderDetail.getString(R.string.down_form)), orderDetail.getString(R.string.down_form));
        assertEquals("com.cytatix.operator.biz.downloadTask.DownloadTaskActivity", next(orderDetail).getClass().getName());
        assertEquals(1, server.records(corp, "task/transfer_task").size());
        orderDetail.finish();

        // J171: the other pending order is voided from its detail: no stock moves
        assertTrue(shows(warehouse.findViewById(R.id.content_layout), "DB-2"));
        tapRow(warehouse.findViewById(R.id.content_layout), "DB-2", R.id.cl_content);
        Activity second = next(warehouse);
        View bar2 = second.findViewById(R.id.ll_option);
        until(() -> shows(bar2, second.getString(R.string.more)), "the option bar");
        clickText(bar2, second.getString(R.string.more));
        clickText(dialogShowing(second, second.getString(R.string.invalid)), second.getString(R.string.invalid));
        until(() -> text(second, R.id.tv_status).equals(second.getString(R.string.order_invalid)), "the order voided");
        assertEquals(6, stock(corp, main), 0);
    }

    private double stock(long corp, long warehouse) {
        return stock(corp, 0, warehouse);
    }

    /** The stock in a warehouse of the product stored at index (0 Green Tea, 1 Jasmine Tea). */
    private double stock(long corp, int index, long warehouse) {
        for (com.google.gson.JsonElement s : server.records(corp, "product/product_v2").get(index).getAsJsonArray("stocks")) {
            if (s.getAsJsonObject().get("warehouseId").getAsLong() == warehouse) return s.getAsJsonObject().get("stock").getAsDouble();
        }
        return 0;
    }
}
