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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.order.OrderDriver;
import com.cytatix.operator.sale.SalesCartTest;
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
 * Base of the print jobs' tests: a company set up to print (its A4 sale template, the server's
 * receipt pictures), the app's print service bound as the system binds it, the user's permission
 * for Bluetooth and pictures, and a sales order made through the app's own checkout.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public abstract class PrintDriver extends AppDriver {

    protected ServiceController<PrintService> printService;

    /** Registers the company, with what its sales and prints need, and binds the print service. */
    protected long printingCompany(String phone) {
        long corp = server.registerCompany(phone, "secret-1", "Acme Trading", "Ann");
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
        printService = Robolectric.buildService(PrintService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), printService.get().onBind(null));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return corp;
    }

    /**
     * The staff's saved print settings, taken in at login: the named network printer on this
     * machine printing pictures on A4, with the company's A4 sale template and an A4 stock template.
     */
    protected void savePrintSettings(long corp, String name, int port) {
        server.put(corp, "corp/print/template", JsonParser.parseString(
                "{templateId: 9003, name: 'Stock A4', type: 3, mediaSize: 4, head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}").getAsJsonObject());
        JsonObject saved = JsonParser.parseString("{uuid: '127.0.0.1', mode: 1, printMediaSize: 4, saleTemplateId: 9001, stockTemplateId: 9003}").getAsJsonObject();
        saved.addProperty("staffId", server.records(corp, "corp/staff").get(0).get("staffId").getAsLong());
        saved.addProperty("name", name);
        saved.addProperty("port", port);
        server.put(corp, "corp/staff/print_settings", saved);
    }

    /** From the sale screen: two products added, 3 Black Tea at 20 and 2 Green Tea at 12 sold through checkout (84.00). */
    protected void sellTwoTeas(long corp, Activity sale) {
        addTwoTeas(sale).finish();
        cartTwoTeas(sale);
        await(() -> "84.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        SalesCartTest.checkoutLoaded(checkout, "84.00");
        click(checkout, R.id.tv_save);
        await(() -> !server.records(corp, "order/sale_order").isEmpty(), "the sales order");
        await(checkout::isFinishing, "the checkout closed");
        sale.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> orderList(sale) != null && orderList(sale).getItemCount() == 1, "the order list");
    }

    /** On the printer screen: a bonded Bluetooth printer of this address and name in range, listed and chosen. */
    protected static void choosePrinterInRange(Activity devices, String address, String name) {
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(printer).setName(name);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(printer)));
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ShadowLooper.idleMainLooper();
        ListView found = devices.findViewById(R.id.lv_printers);
        await(() -> found.getCount() == 1, "the printer in range listed");
        found.performItemClick(found.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(name, text(devices, R.id.tv_connected_device));
    }

    /** From the sale screen's drawer: Green Tea at 12 and Black Tea at 20 added on the product list; returns that list. */
    protected static Activity addTwoTeas(Activity sale) {
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        SalesCartTest.addProduct(products, "Black Tea", "20");
        return products;
    }

    /** From the sale screen's product tab: 3 Black Tea and 2 Green Tea put into the cart, the cart tab shown. */
    protected static void cartTwoTeas(Activity sale) {
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        OrderDriver.addToCart(sale, "Black Tea", "3", null);
        OrderDriver.addToCart(sale, "Green Tea", "2", null);
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The order list's print on its one row; returns the print screen it opens. */
    protected Activity printFromOrderList(Activity sale) {
        rowOf(sale).findViewById(R.id.ll_print).performClick();
        return next(sale);
    }

    /** Hands the job that the print screen gave the print service to it, as the system does. */
    protected void runPrintJob(Activity entry) {
        await(entry::isFinishing, "the print handed to the print service");
        printService.withIntent(printJob(RuntimeEnvironment.getApplication())).startCommand(0, 1);
    }

    /** The receipt picture that the stand-in drew for the order, checked for the order's lines and total. */
    protected boolean[][] receiptPicture(long corp, int n) {
        await(() -> server.records(corp, "prt/receipt").size() > n, "the receipt's picture");
        JsonObject receipt = server.records(corp, "prt/receipt").get(n);
        String rows = receipt.get("rows").toString();
        assertTrue(rows, rows.contains("Black Tea  3 x 20  60.00") && rows.contains("Green Tea  2 x 12  24.00"));
        assertTrue(rows, rows.contains("Total 84.00"));
        return dots(Base64.getDecoder().decode(receipt.get("picture").getAsString()));
    }

    /** The dark dots of a picture (mean of R, G, B under 127, as a receipt printer prints them). */
    protected static boolean[][] dots(byte[] png) {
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
    protected static boolean[][] printed(byte[] bytes, int width, int height) {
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
    public static Intent printJob(Application app) {
        Intent[] job = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getExtras() != null && i.getComponent().getClassName().equals(PrintService.class.getName())) job[0] = i;
            }
            return job[0] != null;
        }, "the print job");
        return job[0];
    }

    protected static View rowOf(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l.getChildAt(0);
        }
        throw new AssertionError("no order row");
    }

    protected static RecyclerView.Adapter<?> orderList(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l.getAdapter();
        }
        return null;
    }
}
