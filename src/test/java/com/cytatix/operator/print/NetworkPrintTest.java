package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;

import com.cytatix.operator.stub.printer.NetworkPrinter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/**
 * Jobs N222, N225 and N226: the same sales order prints on a network printer (a raw-socket
 * printer on loopback), then goes to a cloud printer: with none bound the app asks for one, the
 * printer is bound by its number and check code (a wrong code refused with the server's message),
 * and the order sent to it reaches the printer's queue at the stand-in.
 * The printer's address comes the way a staff member's saved print settings reach a new install:
 * the server keeps them (corp/staff/print_settings) and the app takes them in at its first login.
 * (The printer screen's network tab is not opened: its search first asks a fixed multicast address.)
 * N239: the express waybill: the delivery print settings take that cloud printer and a waybill
 * template, and the order's waybill, in the copies asked for, reaches the printer's queue.
 */
public class NetworkPrintTest extends PrintDriver {

    private static final String PHONE = "13800000182";

    private NetworkPrinter lanPrinter;

    @After
    public void stopPrinter() throws Exception {
        if (lanPrinter != null) lanPrinter.stop();
    }

    @Test
    public void theSalesOrderPrintsOnTheNetworkPrinter() throws Exception {
        lanPrinter = new NetworkPrinter(0);
        long corp = printingCompany(PHONE);
        // a cloud printer its maker registered with the cloud (number and check code on its label)
        server.put(0, "prt/cloud_printer", com.google.gson.JsonParser.parseString(
                "{deviceNo: 'FE-1001', checkCode: '8899', deviceType: 1}").getAsJsonObject());
        savePrintSettings(corp, "LAN printer", lanPrinter.getPort());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        sellTwoTeas(corp, sale);

        runPrintJob(printFromOrderList(sale));
        boolean[][] picture = receiptPicture(corp, 0);
        await(() -> !lanPrinter.jobs().isEmpty()
                && Arrays.deepEquals(picture, printed(lanPrinter.jobs().get(0), picture[0].length, picture.length)),
                "the receipt's picture in the network printer's job");

        // N225: the order's cloud print with no cloud printer asks for one; the printer is bound
        String ask = sale.getString(R.string.set_cloud_printer_hint);
        rowOf(sale).findViewById(R.id.ll_service_print).performClick();
        Activity entry = next(sale);
        clickText(dialogShowing(entry, ask), entry.getString(R.string.goto_setting));
        Activity bind = next(entry);
        type(bind, R.id.et_device_no, "FE-1001");
        type(bind, R.id.et_check_no, "1234"); // a wrong check code is refused with the server's message
        click(bind, R.id.tv_save);
        dialogShowing(bind, "The check code does not match the printer");
        type(bind, R.id.et_check_no, "8899");
        type(bind, R.id.et_device_name, "Shop cloud");
        click(bind, R.id.tv_save);
        await(bind::isFinishing, "the cloud printer bound");
        assertEquals("Shop cloud", server.records(corp, "prt/remote_device").get(0).get("printerName").getAsString());
        returnResult(entry, bind);

        // N226: the same order sent to the cloud printer reaches its queue
        rowOf(sale).findViewById(R.id.ll_service_print).performClick();
        next(sale);
        await(() -> !server.records(0, "prt/cloud_printer/job").isEmpty(), "the document in the cloud printer's queue");
        JsonObject job = server.records(0, "prt/cloud_printer/job").get(0);
        assertEquals("FE-1001", job.get("deviceNo").getAsString());
        String rows = job.get("rows").toString();
        assertTrue(rows, rows.contains("Black Tea  3 x 20  60.00") && rows.contains("Total 84.00"));

        // N239: the delivery print settings take a waybill cloud printer, bound there, and a waybill template
        server.put(0, "prt/cloud_printer", com.google.gson.JsonParser.parseString(
                "{deviceNo: 'FE-2002', checkCode: '5566', deviceType: 1}").getAsJsonObject());
        server.put(corp, "corp/print/delivery_template", com.google.gson.JsonParser.parseString(
                "{templateId: 9101, name: 'Waybill 76x130', mediaSize: 3}").getAsJsonObject());
        server.put(corp, "corp/print/label_template", com.google.gson.JsonParser.parseString( // a label template, no waybill one
                "{templateId: 9102, name: 'Shelf 40x30', printWay: 1, items: []}").getAsJsonObject());
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_deliver_printer_setting);
        Activity waybill = next(settings);
        String cloud = waybill.getString(R.string.cloud_printer);
        click(waybill, R.id.rl_type);
        clickText(dialogShowing(waybill, cloud), cloud);
        assertTrue(shows(waybill.findViewById(R.id.rl_type), cloud));
        click(waybill, R.id.rl_printer);
        Activity printers = next(waybill);
        click(printers, R.id.tv_bind);
        Activity bindWaybill = next(printers);
        type(bindWaybill, R.id.et_device_no, "FE-2002");
        type(bindWaybill, R.id.et_check_no, "5566");
        type(bindWaybill, R.id.et_device_name, "Waybill printer");
        click(bindWaybill, R.id.tv_save);
        await(bindWaybill::isFinishing, "the waybill printer bound");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(printers);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(printers);
        await(() -> shows(printers.getWindow().getDecorView(), "Waybill printer"), "the bound waybill printer listed");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the list laid out again
        clickInRow(printers.getWindow().getDecorView(), "Waybill printer", R.id.cl_content);
        printers.finish();
        click(waybill, R.id.rl_template);
        Activity templates = next(waybill);
        clickText(templates.getWindow().getDecorView(), "Waybill 76x130");
        assertTrue(!shows(templates.getWindow().getDecorView(), "Shelf 40x30"));
        templates.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(waybill);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(waybill);
        assertTrue(shows(waybill.findViewById(R.id.rl_printer), "Waybill printer"));
        assertTrue(shows(waybill.findViewById(R.id.rl_template), "Waybill 76x130"));
        waybill.finish();
        settings.finish();

        // the order's waybill, two copies, from its detail
        rowOf(sale).findViewById(R.id.root).performClick();
        Activity detail = next(sale);
        String deliver = detail.getString(R.string.print_deliver_surface_order);
        String more = detail.getString(R.string.more);
        await(() -> shows(detail.getWindow().getDecorView(), deliver) || shows(detail.getWindow().getDecorView(), more), "the order's actions");
        if (shows(detail.getWindow().getDecorView(), deliver)) {
            clickText(detail.getWindow().getDecorView(), deliver);
        } else {
            clickText(detail.getWindow().getDecorView(), more);
            clickText(dialogShowing(detail, deliver), deliver);
        }
        View copies = dialogShowing(detail, detail.getString(R.string.confirm_the_print));
        ((android.widget.TextView) editText(copies)).setText("2");
        clickText(copies, detail.getString(R.string.confirm_the_print));
        next(detail);
        await(() -> server.records(0, "prt/cloud_printer/job").size() == 3, "the waybill's two copies in the cloud printer's queue");
        JsonObject second = server.records(0, "prt/cloud_printer/job").get(2);
        assertEquals("FE-2002", second.get("deviceNo").getAsString());
        assertEquals("Waybill 76x130", second.get("template").getAsString());
        assertEquals(2, second.get("copy").getAsInt());
        assertTrue(second.get("rows").toString().contains("Total 84.00"));
    }

    private static View editText(View v) {
        if (v instanceof android.widget.EditText) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
