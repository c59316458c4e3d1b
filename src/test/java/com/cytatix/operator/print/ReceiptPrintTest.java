package com.cytatix.operator.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Jobs N220, N221, N223, N224 and N242: a sales order made through the app's checkout
 * is printed from the order list. With no printer chosen the app asks for one; the prompt's setting
 * opens the printer screen, where a Bluetooth printer in range is paired and chosen; with the print
 * mode set to pictures, the receipt that the stand-in drew from the order's lines and total reaches
 * the printer's socket as ESC/POS bands, and the print's events reach the server. The paper size
 * chosen in the print settings is kept and the device's settings saved.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(shadows = BluetoothPrinterInRange.class)
public class ReceiptPrintTest extends PrintDriver {

    private static final String PHONE = "13800000181";

    @Test
    public void aSalesOrderPrintsOnTheChosenPrinter() {
        long corp = printingCompany(PHONE);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        sellTwoTeas(corp, sale);

        // N220: the order list's print, with no printer chosen: the app's own prompt
        Activity entry = printFromOrderList(sale);
        String ask = entry.getString(R.string.config_printer_first);
        View prompt = dialogShowing(entry, ask);
        assertTrue(shows(prompt, ask));

        // N223: the prompt's setting opens the printer screen; the printer in range is paired and chosen
        clickText(prompt, entry.getString(R.string.goto_setting));
        Activity devices = next(entry);
        choosePrinterInRange(devices, "00:11:22:33:44:55", "BT-58 Receipt");
        devices.finish();

        // N224: the receipt is printed as a picture (print settings, print mode)
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_bills_printer_setting);
        Activity printSettings = next(settings);
        click(printSettings, R.id.rl_print_mode);
        Activity mode = next(printSettings);
        click(mode, R.id.rl_image_mode);
        assertTrue(mode.isFinishing());
        printSettings.finish();
        settings.finish();

        // N221: the order's receipt prints on the Bluetooth printer
        runPrintJob(printFromOrderList(sale));
        boolean[][] picture = receiptPicture(corp, 0);
        await(() -> Arrays.deepEquals(picture, printed(BluetoothPrinterInRange.received(), picture[0].length, picture.length)),
                "the receipt's picture in the printer's bytes");

        // N242: the print's events go to the server with the order
        long orderId = server.records(corp, "order/sale_order").get(0).get("orderId").getAsLong();
        await(() -> server.received("corp/print_upload/save_order_print_event").stream()
                .anyMatch(b -> b.contains("\"orderId\":" + orderId) && b.contains("\"events\":[{")), "the print's events");

        // N224: the paper size is chosen in the print settings and kept
        Activity settings2 = openSettings(sale);
        click(settings2, R.id.sji_bills_printer_setting);
        Activity printSettings2 = next(settings2);
        String a4 = printSettings2.getString(R.string.mm5) + printSettings2.getString(R.string.print_paper);
        assertTrue(shows(printSettings2.findViewById(R.id.rl_paper_size), a4));
        click(printSettings2, R.id.rl_paper_size);
        Activity paper = next(printSettings2);
        String w80 = paper.getString(R.string.mm2) + paper.getString(R.string.print_paper);
        clickText(paper.getWindow().getDecorView(), w80);
        assertTrue(paper.isFinishing());
        printSettings2.onBackPressed();
        await(() -> server.received("corp/print_upload/save_device_print_setting").size() == 1, "the device's print settings saved");
        String saved = server.received("corp/print_upload/save_device_print_setting").get(0);
        assertTrue(saved, saved.contains("\"printModel\":")); // the default printer's print mode goes with them
        click(settings2, R.id.sji_bills_printer_setting);
        Activity printSettings3 = next(settings2);
        assertTrue(shows(printSettings3.findViewById(R.id.rl_paper_size), w80));
        Activity printer = open(new android.content.Intent(sale, com.cytatix.operator.biz.print.printer.PrinterActivity.class).putExtra("template_type", 0)); // as a sale order's print opens it
        com.cytatix.operator.sale.SalesCartTest.screenshot(printer, "printer"); // the printer screen's Print button, to be looked at
    }

    /** A picture 10 dots high, no whole number of 8-dot bands: its black top row prints, and the rows of its last band below it print white. */
    @Test
    public void theRowsBelowAPicturePrintWhite() {
        android.graphics.Bitmap white = android.graphics.Bitmap.createBitmap(8, 10, android.graphics.Bitmap.Config.ARGB_8888);
        white.eraseColor(android.graphics.Color.WHITE);
        for (int x = 0; x < 8; x++) white.setPixel(x, 0, android.graphics.Color.BLACK); // a black top row
        boolean[][] dots = printed(new EscPosBitmapEncoder().toPrintPages(white)[0], 8, 16);
        assertFalse(Arrays.toString(dots[0]), Arrays.toString(dots[0]).contains("false"));
        for (int y = 1; y < dots.length; y++) {
            assertFalse("row " + y + " " + Arrays.toString(dots[y]), Arrays.toString(dots[y]).contains("true"));
        }
    }
}
