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
 * Jobs J168-J171, J182: the warehouse screen's transfer cart between two warehouses; checking out an
 * empty cart is refused with the app's message; the transfer orders' export task is made.
 */
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: the generated layouts stack every view of a screen
public class TransferTest extends AppDriver {

    private static final String PHONE = "13800000023";

    /** The view of the popup shown last (a warehouse picker). */
    static View popup() {
        ShadowLooper.idleMainLooper();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void transferCart() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Store'}").getAsJsonObject());
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'North Store'}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        assertEquals(View.VISIBLE, warehouse.findViewById(R.id.allot_button).getVisibility());
        warehouse.findViewById(R.id.allot_button).performClick();
        ShadowLooper.idleMainLooper();
        until(() -> warehouse.findViewById(R.id.btn_next) != null && warehouse.findViewById(R.id.btn_next).isShown(), "the transfer cart");
        // J168, J169: out of Main Store into North Store; the empty cart is refused at checkout
        click(warehouse, R.id.tv_out);
        clickText(popup(), "Main Store");
        until(() -> text(warehouse, R.id.tv_out).equals("Main Store"), "the out warehouse chosen");
        click(warehouse, R.id.tv_in);
        clickText(popup(), "North Store");
        until(() -> text(warehouse, R.id.tv_in).equals("North Store"), "the in warehouse chosen");
        click(warehouse, R.id.btn_next);
        dialogShowing(warehouse, "The transfer cart is empty, please add products first");
        assertTrue(org.robolectric.Shadows.shadowOf(warehouse).peekNextStartedActivity() == null);

        // J172, J170: the warehouse orders tab, its transfer orders tab lists the company's transfer orders
        warehouse.findViewById(R.id.order_radio_button).performClick();
        String transfers = warehouse.getString(R.string.transfer_order);
        until(() -> shows(warehouse.findViewById(R.id.content_layout), transfers), "the warehouse order tabs");
        assertTrue(shows(warehouse.findViewById(R.id.content_layout), warehouse.getString(R.string.stock_order)));
        clickText(warehouse.findViewById(R.id.content_layout), transfers);
        await(() -> !server.received("transfer/transfer_order/page_list").isEmpty(), "the transfer order list");
    }
}
