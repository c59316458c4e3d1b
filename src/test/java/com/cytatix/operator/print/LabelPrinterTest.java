package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import device.PrinterDevice;
import device.PrinterDevices;

/**
 * Jobs N234 and N238: the label print settings take the local (Bluetooth) label printer; a label
 * printer in range is paired and chosen on the printer screen they open, and the settings show the
 * printer type and the printer when opened again. N235: a label template for that printer is made,
 * listed and chosen, and the settings show it. N236/N238: two products picked on the bulk label
 * screen, their labels drawn by the server from the stored products, printed one page each on the
 * Bluetooth label printer, each page's job naming its product. N237: the cart's label print, switched
 * on in the label settings, prints one label page per cart line, the line's quantity as its copies.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp") // still the tall phone: on 360 x 740 dp it does not yet reach the rows it waits for
public class LabelPrinterTest extends PrintDriver {

    private static final String PHONE = "13800000185";

    @Test
    public void theBluetoothLabelPrinterIsChosenAndKept() {
        printingCompany(PHONE);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_label_printer_setting);
        Activity labels = next(settings);
        String local = labels.getString(R.string.local_printer);
        click(labels, R.id.rl_type);
        clickText(dialogShowing(labels, local), local);
        assertTrue(shows(labels.findViewById(R.id.rl_type), local));

        click(labels, R.id.rl_printer);
        Activity devices = next(labels);
        choosePrinterInRange(devices, "00:11:22:33:44:66", "JC-B3S label");
        devices.finish();
        labels.finish();

        click(settings, R.id.sji_label_printer_setting);
        Activity again = next(settings);
        assertTrue(shows(again.findViewById(R.id.rl_type), local));
        assertTrue(shows(again.findViewById(R.id.rl_printer), "JC-B3S label"));

        // N235: the local printer's label templates: a new one named and saved, listed, and chosen
        click(again, R.id.rl_label_template);
        Activity templates = next(again);
        View list = templates.getWindow().getDecorView();
        await(() -> templates.findViewById(R.id.tv_no_data).isShown(), "the empty template list");
        ((SimpleActionBar) templates.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity detail = next(templates);
        type(detail, R.id.et_name, "Shelf 40x30");
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        await(detail::isFinishing, "the label template saved");
        JsonObject saved = JsonParser.parseString(server.received("corp/print/label_template/add_or_update").get(0)).getAsJsonObject();
        assertEquals("Shelf 40x30", saved.get("name").getAsString());
        assertEquals(2, saved.get("printWay").getAsInt());
        returnResult(templates, detail);
        await(() -> shows(list, "Shelf 40x30"), "the saved template listed");
        clickText(list, "Shelf 40x30");
        templates.finish();
        again.finish();
        click(settings, R.id.sji_label_printer_setting);
        Activity third = next(settings);
        assertTrue(shows(third.findViewById(R.id.rl_label_template), "Shelf 40x30"));
        third.finish();

        // N236 / N238: two products' labels printed in bulk from the product list, drawn by the server
        // from the stored products, and printed page by page on the Bluetooth label printer
        PrinterDevices.setReachable("00:11:22:33:44:66", true);
        Activity products = addTwoTeas(sale);
        tap(products.findViewById(R.id.sl_print_label));
        Activity batch = next(products);
        View rows = batch.getWindow().getDecorView();
        await(() -> shows(rows, "Green Tea") && shows(rows, "Black Tea"), "the products to label");
        clickInRow(rows, "Green Tea", R.id.iv_check);
        clickInRow(rows, "Black Tea", R.id.iv_check);
        click(batch, R.id.tv_volume_set);
        android.app.Dialog copies = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) copies.findViewById(R.id.et_print_count)).setText("2");
        copies.findViewById(R.id.tv_right).performClick();
        click(batch, R.id.tv_print);
        await(() -> !server.received("prt/product_label/batch_generate").isEmpty(), "the labels generated");
        Robolectric.buildService(LabelPrintService.class, labelJob(RuntimeEnvironment.getApplication())).create().startCommand(0, 1);
        await(() -> pages().size() == 2, "two label pages printed");
        assertEquals(List.of("Green Tea", "Black Tea"), pages());
        JsonObject asked = JsonParser.parseString(server.received("prt/product_label/batch_generate").get(0)).getAsJsonObject();
        asked.getAsJsonArray("productLabels").forEach(l -> assertEquals(2, l.getAsJsonObject().get("times").getAsInt()));
        batch.finish();
        products.finish();

        // N237: the cart's label print (switched on in the label settings) prints a label for each
        // line of the cart, as many copies as the line's quantity
        click(settings, R.id.sji_label_printer_setting);
        Activity cartSwitch = next(settings);
        android.widget.CompoundButton onCart = cartSwitch.findViewById(R.id.sc_shoppingcart_label_setting);
        onCart.performClick();
        assertTrue(onCart.isChecked());
        cartSwitch.finish();
        cartTwoTeas(sale);
        await(() -> sale.findViewById(R.id.tv_print_label).isShown(), "the cart's label print");
        click(sale, R.id.tv_print_label);
        Activity cartLabels = next(sale);
        View cartRows = cartLabels.getWindow().getDecorView();
        await(() -> shows(cartRows, "Black Tea") && shows(cartRows, "Green Tea"), "the cart's lines to label");
        int before = server.received("prt/product_label/batch_generate").size();
        click(cartLabels, R.id.tv_print);
        await(() -> server.received("prt/product_label/batch_generate").size() > before, "the cart's labels generated");
        Robolectric.buildService(LabelPrintService.class, labelJob(RuntimeEnvironment.getApplication())).create().startCommand(0, 1);
        await(() -> pages().size() == 4, "the cart's two label pages printed");
        assertEquals(List.of("Black Tea", "Green Tea"), pages().subList(2, 4));
        JsonObject cart = JsonParser.parseString(server.received("prt/product_label/batch_generate").get(before)).getAsJsonObject();
        assertEquals(3, cart.getAsJsonArray("productLabels").get(0).getAsJsonObject().get("times").getAsInt());
        assertEquals(2, cart.getAsJsonArray("productLabels").get(1).getAsJsonObject().get("times").getAsInt());
    }

    /** The product named on each label page the Bluetooth label printer printed, in order. */
    private static List<String> pages() {
        List<String> printed = new ArrayList<>();
        for (PrinterDevice d : PrinterDevices.opened()) {
            for (PrinterDevice.PrintedJob j : d.getPrintedJobs()) {
                if (j.pages.size() == 1 && !j.pages.get(0).bitmaps.isEmpty()) printed.add(j.printInfo.getImagePaths().get(0));
            }
        }
        return printed;
    }

    /** A tap on a view that takes its clicks from the touches (a drag view). */
    private static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The label print (handle type 1) the app handed to its label print service. */
    private static Intent labelJob(android.app.Application app) {
        Intent[] job = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(LabelPrintService.class.getName())
                        && i.getIntExtra("handle_type", 0) == 1) job[0] = i;
            }
            return job[0] != null;
        }, "the label print job");
        return job[0];
    }
}
