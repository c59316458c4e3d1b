/*
 * Drives a purchase order's print through the printer picker against the test server. beforeLogin
 * seeds the server with a staff print setting, two templates, a supplier and one purchase order
 * before anyone logs in. The test opens that order from the warehouse and reaches the picker
 * through the detail's More dialog. It then picks the purchase template and checks the intent the
 * detail starts once the picker's result comes back.
 */
package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.stock.StockDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job N240: a purchase order's print opens the printer picker; it shows the staff member's
 * network printer, the purchase template is chosen on its template list, and its print hands the
 * order to the print screen for the local printer.
 */
public class PrinterPickerTest extends StockDriver {

    @Override
    protected void beforeLogin() {
        // The print settings are keyed to the first staff record's id, so the company must already
        // hold at least one staff member or get(0) fails.
        long staffId = server.records(corpId, "corp/staff").get(0).get("staffId").getAsLong();
        // stockTemplateId names the 'Purchase A4' template put below (9003), and saleTemplateId
        // names 'Sale A4' (9001).
        server.put(corpId, "corp/staff/print_settings", json("{staffId: " + staffId
                + ", name: 'LAN printer', uuid: '127.0.0.1', port: 9100, mode: 1, printMediaSize: 4, saleTemplateId: 9001, stockTemplateId: 9003}"));
        server.put(corpId, "corp/print/template", json("{templateId: 9001, name: 'Sale A4', type: 0, mediaSize: 4,"
                + " head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}"));
        server.put(corpId, "corp/print/template", json("{templateId: 9003, name: 'Purchase A4', type: 3, mediaSize: 4,"
                + " head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}"));
        server.put(corpId, "crm/supplier", json("{supplierName: 'Tea Farm', supplierStatus: 1, tradeCollect: {}}"));
        // the purchase order to print, as the checkout keeps it
        server.put(corpId, "stockorder/stockorder", json("{id: 7001, orderId: 7001, orderNo: 'CG7001', supplierName: 'Tea Farm',"
                + " totalAmount: 52, payableAmount: 52, realPayAmount: 20, supplierDebt: 32, productCount: 2, orderStatus: 1,"
                + " businessTime: " + System.currentTimeMillis() + "}"));
    }

    @Test
    public void thePurchaseOrderPrintsOnThePickedPrinter() {
        Activity warehouse = openWarehouse();
        // Switches the warehouse to its order list, where the seeded order is found by its number.
        warehouse.findViewById(R.id.order_radio_button).performClick();
        clickContaining(warehouse.getWindow().getDecorView(), "CG7001");
        Activity detail = next(warehouse);
        String print = detail.getString(R.string.print);
        clickContaining(detail.getWindow().getDecorView(), detail.getString(R.string.more));
        clickText(dialogShowing(detail, print), print);
        Activity picker = next(detail);
        assertTrue(picker instanceof PrinterActivity);
        awaitText(picker.findViewById(R.id.rl_local_printer), "LAN printer");

        click(picker, R.id.rl_order_template);
        Activity templates = next(picker);
        View row = awaitText(templates.getWindow().getDecorView(), "Purchase A4");
        while (row.findViewById(R.id.rl_content) == null) row = (View) row.getParent();
        row.findViewById(R.id.rl_content).performClick();
        await(templates::isFinishing, "the template chosen");
        // back on the picker, as the system resumes it, it shows the chosen template
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(picker);
        // Only after this resume is the picker's template row expected to show the chosen
        // template; the pause comes first so that the calls stay in lifecycle order.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(picker);
        awaitText(picker.findViewById(R.id.rl_order_template), "Purchase A4");

        click(picker, R.id.tv_print);
        // Passes the picker's result back to the detail, which then starts the print screen; that
        // intent is taken from the detail's queue of started activities.
        returnResult(detail, picker);
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrintEntryActivity.class.getName(), job.getComponent().getClassName());
        // 7001 is the orderId of the seeded purchase order.
        assertEquals(7001, job.getLongExtra("order_id", 0));
        assertEquals(3, job.getIntExtra("print_type", 0));
        assertTrue(job.getBooleanExtra("isTemp", false)); // on the printer picked here, not the default one
    }

    static JsonObject json(String text) {
        // Gson's parseString reads leniently, which lets the seeds use unquoted keys and
        // single-quoted strings; text that is not an object makes getAsJsonObject throw.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
