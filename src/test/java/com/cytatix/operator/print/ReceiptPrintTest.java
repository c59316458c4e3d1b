package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.SettingEditItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Jobs N220-N224: a sales order made through the app's checkout is printed from the order list.
 * With no printer chosen the app asks for one; a Bluetooth printer in range is paired and chosen on
 * the printer screen the prompt opens, and the receipt prints on it.
 */
@Config(qualifiers = "w400dp-h2400dp", shadows = BluetoothPrinterInRange.class)
public class ReceiptPrintTest extends AppDriver {

    private static final String PHONE = "13800000181";

    @Test
    public void aSalesOrderPrintsOnTheChosenPrinter() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeId: 801, storeName: 'Main Store'}").getAsJsonObject());
        // the company's A4 sale receipt template, as the template screen saves it
        server.put(corp, "corp/print/template", JsonParser.parseString(
                "{templateId: 9001, name: 'Sale A4', type: 0, mediaSize: 4, head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}").getAsJsonObject());
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("functionFlag", 2); // the company prints its sales orders from the server's pictures
        server.put(corp, "corp/corporation", company);
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PrintService> printService = Robolectric.buildService(PrintService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), printService.get().onBind(null));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        addProduct(products, "Green Tea", "12");
        addProduct(products, "Black Tea", "20");
        products.finish();
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        addToCart(sale, "Black Tea", "3");
        addToCart(sale, "Green Tea", "2");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "84.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        await(() -> "84.00".contentEquals(((TextView) checkout.findViewById(R.id.et_receivable)).getText()), "the checkout's receivable");
        click(checkout, R.id.tv_save);
        await(() -> !server.records(corp, "order/sale_order").isEmpty(), "the sales order");
        await(checkout::isFinishing, "the checkout closed");

        // the order list's print, with no printer chosen: the app's own prompt
        sale.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> orderList(sale) != null && orderList(sale).getItemCount() == 1, "the order list");
        View row = rowOf(sale);
        row.findViewById(R.id.ll_print).performClick();
        Activity entry = next(sale);
        String ask = entry.getString(R.string.config_printer_first);
        View prompt = dialogShowing(entry, ask);
        assertTrue(shows(prompt, ask));

        // N223: the prompt's setting opens the printer screen; the printer in range is paired and chosen
        clickText(prompt, entry.getString(R.string.goto_setting));
        Activity devices = next(entry);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("BT-58 Receipt");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(printer)));
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ShadowLooper.idleMainLooper();
        ListView found = devices.findViewById(R.id.lv_printers);
        await(() -> found.getCount() == 1, "the printer in range listed");
        found.performItemClick(found.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("BT-58 Receipt", text(devices, R.id.tv_connected_device));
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
        row.findViewById(R.id.ll_print).performClick();
        Activity again = next(sale);
        await(again::isFinishing, "the print handed to the print service");
        Intent job = printJob(app);
        printService.withIntent(job).startCommand(0, 1);
        await(() -> !server.records(corp, "prt/receipt").isEmpty(), "the receipt's picture");
        JsonObject receipt = server.records(corp, "prt/receipt").get(0);
        String rows = receipt.get("rows").toString();
        assertTrue(rows, rows.contains("Black Tea  3 x 20  60.00") && rows.contains("Green Tea  2 x 12  24.00"));
        assertTrue(rows, rows.contains("Total 84.00"));
        boolean[][] picture = dots(Base64.getDecoder().decode(receipt.get("picture").getAsString()));
        await(() -> Arrays.deepEquals(picture, printed(BluetoothPrinterInRange.received(), picture[0].length, picture.length)),
                "the receipt's picture in the printer's bytes");
    }

    /** The dark dots of a picture (mean of R, G, B under 127, as a receipt printer prints them). */
    private static boolean[][] dots(byte[] png) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
            boolean[][] out = new boolean[image.getHeight()][image.getWidth()];
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int c = image.getRGB(x, y);
                    out[y][x] = ((c >> 16 & 0xff) + (c >> 8 & 0xff) + (c & 0xff)) / 3 < 127;
                }
            }
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The dots of the ESC * (8-dot column) bands the printer received, cut to width x height. */
    private static boolean[][] printed(byte[] bytes, int width, int height) {
        boolean[][] out = new boolean[height][width];
        int band = 0;
        for (int i = 0; i + 5 + width <= bytes.length; i++) {
            if (bytes[i] != 0x1B || bytes[i + 1] != 0x2A || bytes[i + 2] != 1
                    || (bytes[i + 3] & 0xff | (bytes[i + 4] & 0xff) << 8) != width) continue;
            for (int x = 0; x < width; x++) {
                for (int bit = 0; bit < 8; bit++) {
                    int y = band * 8 + bit;
                    if (y < height) out[y][x] = (bytes[i + 5 + x] >> (7 - bit) & 1) != 0;
                }
            }
            band++;
            i += 4 + width;
        }
        return out;
    }

    /** The print job the app handed to its print service (the other services it started are passed over). */
    private static Intent printJob(Application app) {
        Intent[] job = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getExtras() != null && i.getComponent().getClassName().equals(PrintService.class.getName())) job[0] = i;
            }
            return job[0] != null;
        }, "the print job");
        return job[0];
    }

    private static View rowOf(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l.getChildAt(0);
        }
        throw new AssertionError("no order row");
    }

    private static RecyclerView.Adapter<?> orderList(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l.getAdapter();
        }
        return null;
    }

    private void addToCart(Activity sale, String name, String qty) {
        scrollTo(sale.getWindow().getDecorView(), name);
        clickText(sale.getWindow().getDecorView(), name);
        Activity placing = next(sale);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, qty);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
    }

    private static void scrollTo(View root, String text) {
        await(() -> {
            if (shows(root, text)) return true;
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            }
            return shows(root, text);
        }, "a row showing " + text);
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static void addProduct(Activity list, String name, String price) {
        click(list, R.id.iv_add);
        Activity add = next(list);
        TextView unitField = ((SettingEditItem) add.findViewById(R.id.sei_unit)).getEditText();
        await(() -> unitField.getText().length() > 0, "the new product's form");
        type(add, R.id.et_product_name, name);
        unitField.setText("box");
        RecyclerView prices = add.findViewById(R.id.rv_price);
        await(() -> prices.getChildCount() > 0, "the price rows");
        ((TextView) prices.getChildAt(0).findViewById(R.id.et_price)).setText(price);
        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the saved product's screen to close");
    }
}
