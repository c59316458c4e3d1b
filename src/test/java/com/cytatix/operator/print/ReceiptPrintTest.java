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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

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
        ShadowLooper.idleMainLooper();
        System.out.println("DBG list " + server.received("corp/print/template/list") + " finishing " + entry.isFinishing());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DBG dialog " + dump(d.getWindow().getDecorView()));
        com.cytatix.operator.manager.PrintManager pm = com.cytatix.operator.inject.DIProvider.getShopManager().getCashManager();
        System.out.println("DBG printer " + pm.loadPrinterType() + " " + new com.google.gson.Gson().toJson(pm.loadDefaultPrinter()) + " entry " + entry.getIntent().getExtras() + " perm " + androidx.core.content.ContextCompat.checkSelfPermission(entry, Manifest.permission.READ_MEDIA_IMAGES) + " size " + pm.loadTemplateSize() + " t4 " + pm.loadTemplateByType(0, 4) + " t2 " + pm.loadTemplateByType(0, 2) + " setting " + new com.google.gson.Gson().toJson(pm.loadTemplateSetting(0)));
        System.out.println("DBG toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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
        clickText(devices.getWindow().getDecorView(), "BT-58 Receipt");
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
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        printService.withIntent(job).startCommand(0, 1);
        await(() -> !server.records(corp, "prt/receipt").isEmpty(), "the receipt's picture");
        await(() -> BluetoothPrinterInRange.received().length > 1000, "the receipt's bytes");
    }

    static String dump(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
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
