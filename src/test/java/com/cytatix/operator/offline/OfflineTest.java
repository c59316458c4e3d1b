package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.print.PrintDriver;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.print.ScriptWebView;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.scan.ScanTest;
import com.cytatix.operator.stub.printer.NetworkPrinter;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs P252-P260: offline mode turned on in the more settings downloads the company's data (the
 * products added through the app, a customer) into the Realm replacement; the offline cashier
 * sells two products to the customer from the offline product list, cart and checkout; the
 * offline order list holds the order, its row opens its detail and receipt (N241: the detail's
 * print reaches a network printer as text, rendered by the app's bundled receipt page), the customer's row
 * the customer's detail; an empty offline cart is refused at checkout with the app's message; O251,
 * the offline cart's camera scan finds the downloaded product by its barcode; the
 * banner's go-online dialog uploads the order, which the stand-in keeps as a sales order with its lines.
 */
@Config(qualifiers = "w360dp-h740dp", shadows = ScriptWebView.class) // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class OfflineTest extends AppDriver {

    private static final String PHONE = "13800000019";
    private static final String PASSWORD = "secret-19";

    @Test
    public void offlineSaleIsMadeAndUploaded() throws Exception {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        // N241: the staff's print settings, taken in at login: a network printer printing text
        // (mode 0) on 80 mm paper, with the company's 80 mm sale template (not a table) and stock template
        NetworkPrinter lanPrinter = new NetworkPrinter(0);
        server.put(corp, "corp/print/template", JsonParser.parseString(
                "{templateId: 9002, name: 'Sale 80', type: 0, mediaSize: 1, head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}").getAsJsonObject());
        server.put(corp, "corp/print/template", JsonParser.parseString(
                "{templateId: 9003, name: 'Stock 80', type: 3, mediaSize: 1, head: {field: []}, body: {field: [], specsStyle: 0}, foot: {field: []}}").getAsJsonObject());
        JsonObject printing = JsonParser.parseString("{name: 'LAN printer', uuid: '127.0.0.1', mode: 0, printMediaSize: 1, saleTemplateId: 9002, stockTemplateId: 9003}").getAsJsonObject();
        printing.addProperty("staffId", server.records(corp, "corp/staff").get(0).get("staffId").getAsLong());
        printing.addProperty("port", lanPrinter.getPort());
        server.put(corp, "corp/staff/print_settings", printing);
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeId: 801, storeName: 'Main Store', storeStatus: 1}").getAsJsonObject());
        server.put(corp, "crm/customer/customer", JsonParser.parseString(
                "{customerId: 7001, customerName: 'Bob Stores', customerEntity: {customerId: 7001, customerName: 'Bob Stores', customerPhone: '555-0101'}}").getAsJsonObject());
        Activity main = loginWithPassword(PHONE, PASSWORD);
        click(main, R.id.tv_product);
        Activity products = next(main);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        SalesCartTest.addProduct(products, "Black Tea", "15.5");
        products.finish();
        JsonObject tea = server.records(corp, "product/product_v2").get(0); // Green Tea's box carries its barcode
        tea.getAsJsonArray("unitList").get(0).getAsJsonObject().add("barcodeList", JsonParser.parseString("[{barcodeValue: 'GT0001'}]"));
        server.put(corp, "product/product_v2", tea);

        // logged in again, the sync loaders download the company's data, the new products with it
        Activity staffLogin = logOut(main);
        click(staffLogin, R.id.v_select_staff);
        clickText(staffLogin.findViewById(R.id.rv_staff), "Ann");
        type(staffLogin, R.id.et_password, PASSWORD);
        click(staffLogin, R.id.agree);
        click(staffLogin, R.id.tv_login);
        String goOn = staffLogin.getString(R.string.not_renew_just_cloud);
        clickText(dialogShowing(staffLogin, goOn), goOn);
        Activity sale = next(next(staffLogin));
        await(() -> server.received("corp/offline/finance_flow_type/sync").size() >= 2, "the offline data");

        // P252: offline mode from the more settings, confirmed; P253: the data loads
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_more_setting);
        Activity more = next(settings);
        more.findViewById(R.id.sc_off_line).performClick();
        clickText(dialogShowing(more, more.getString(R.string.enter_off_line)), more.getString(R.string.enter_off_line));
        Activity offline = next(next(more));
        assertTrue(offline instanceof OfflineSaleActivity);

        // P254-P256: the offline product list finds both products; they go into the cart for Bob
        addToCart(offline, "Green Tea", "2");
        addToCart(offline, "Black Tea", "3");
        offline.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickInRow(offline.getWindow().getDecorView(), "Bob Stores", R.id.iv_order_placing);
        offline.findViewById(R.id.shoppingcart_radio_button).performClick();
        await(() -> "70.50".contentEquals(((TextView) offline.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        assertEquals("Bob Stores", text(offline, R.id.tv_customer_name));
        com.cytatix.operator.sale.SalesCartTest.screenshot(offline, "offline_cart"); // P256: the offline cart, to be looked at

        // P257: checkout makes the offline order; P259: the offline order list holds it
        click(offline, R.id.tv_save);
        Activity checkout = next(offline);
        await(() -> "70.50".contentEquals(((TextView) checkout.findViewById(R.id.et_receivable)).getText()), "the checkout's receivable");
        click(checkout, R.id.tv_save);
        await(checkout::isFinishing, "the offline order saved");
        leave(checkout);
        offline.findViewById(R.id.order_radio_button).performClick();
        await(() -> offline.findViewById(R.id.tv_desc) != null && text(offline, R.id.tv_desc).contains("70.50"), "the offline order listed");

        // P259: the order's row opens its detail, whose receipt takes the money still owed
        RecyclerView orders = offline.findViewById(R.id.rv_order);
        await(() -> orders.getChildCount() > 0, "the order's row");
        orders.getChildAt(0).findViewById(R.id.root).performClick();
        Activity detail = next(offline);
        assertTrue(detail instanceof OfflineOrderDetailActivity);
        await(() -> "70.50".equals(text(detail, R.id.tv_arrears)), "the order's detail");
        assertEquals("Bob Stores", text(detail, R.id.tv_user_name));
        assertTrue(shows(detail.getWindow().getDecorView(), "Green Tea") && shows(detail.getWindow().getDecorView(), "Black Tea"));
        click(detail, R.id.tv_receive);
        Activity receipt = next(detail);
        assertTrue(receipt instanceof OfflineOrderReceiptActivity);
        await(() -> "70.5".equals(text(receipt, R.id.et_money)) || "70.50".equals(text(receipt, R.id.et_money)), "the money owed");
        type(receipt, R.id.et_money, "50");
        click(receipt, R.id.tv_ok);
        await(receipt::isFinishing, "the receipt saved");
        returnResult(detail, receipt);
        leave(receipt);
        await(() -> "20.50".equals(text(detail, R.id.tv_arrears)), "the order's arrears after the receipt");

        // N241: the detail's print, offline: the print service renders the order through the
        // bundled 80 mm template page and the network printer gets the receipt as text
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PrintService> printService = Robolectric.buildService(PrintService.class).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), printService.get().onBind(null));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN); // the printers' permission
        click(detail, R.id.tv_print);
        Activity printEntry = next(detail);
        await(printEntry::isFinishing, "the print handed to the print service");
        leave(printEntry);
        printService.withIntent(PrintDriver.printJob(app)).startCommand(0, 1);
        await(() -> !lanPrinter.jobs().isEmpty(), "the receipt at the network printer");
        String printed = new String(lanPrinter.jobs().get(0), "GBK");
        assertTrue(printed, printed.contains("\u001b!0\u001bE\u0001Main Store")); // the store, as a title
        assertTrue(printed, printed.contains("Green Tea\n  2 box x 12.00") && printed.contains("Black Tea\n  3 box x 15.50"));
        assertTrue(printed, printed.matches("(?s).*24\\.00\n.*46\\.50\n.*\n" + printEntry.getString(R.string.total_amount) + " +70\\.50\n.*"));
        leave(detail);

        // P258: the customer's row opens the customer's detail
        offline.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickInRow(offline.getWindow().getDecorView(), "Bob Stores", R.id.body);
        Activity customer = next(offline);
        assertTrue(customer instanceof OfflineCustomerDetailActivity);
        await(() -> "Bob Stores".equals(text(customer, R.id.tv_user_name)), "the customer's detail");
        assertEquals("555-0101", text(customer, R.id.tv_user_phone));
        leave(customer);

        // an empty offline cart goes to checkout, whose save refuses it with the app's message
        offline.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        click(offline, R.id.tv_save);
        Activity emptyCheckout = next(offline);
        click(emptyCheckout, R.id.tv_save);
        await(() -> emptyCheckout.getString(R.string.shopping_cart_have_not_product).equals(ShadowToast.getTextOfLatestToast()), "the empty cart refused");
        leave(emptyCheckout);

        // P255, O251: the offline cart's scan button; the barcode held up to the camera finds the
        // downloaded product, which goes into the offline cart
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep sound
        assertTrue(((SimpleActionBar) offline.findViewById(R.id.select_customer_action_bar)).getRightRelativeLayout().performClick());
        Activity scan = next(offline);
        assertTrue(scan instanceof OfflineQRCodeActivity);
        RemoteView.present(ScanTest.code(BarcodeFormat.CODE_128, "GT0001", 300, 80));
        await(() -> "12.00".contentEquals(((TextView) offline.findViewById(R.id.tv_total_money)).getText()), "the scanned product in the cart");
        scan.onBackPressed(); // the scan screen stays for the next code until the user leaves it
        leave(scan);

        // P260: the banner asks the server, which is online; its dialog uploads the offline order,
        // the app goes back online and the sale screen's order list holds the stored sales order
        View banner = offline.getWindow().getDecorView();
        String offlineHint = offline.getString(R.string.current_is_off_line);
        String online = offline.getString(R.string.service_on_line_hint);
        await(() -> shows(banner, online) || shows(banner, offlineHint), "the offline banner");
        if (!shows(banner, online)) clickText(banner, offlineHint); // else the push list's own pull got there first
        clickText(banner, online);
        String goOnline = offline.getString(R.string.enter_on_line);
        assertTrue(dialogShowing(offline, goOnline).findViewById(R.id.tv_right).performClick()); // its title says the same
        Activity upload = next(offline);
        await(() -> server.received("order/offline/sale_order/sync").size() == 1, "the offline order uploaded");
        Activity cloud = next(next(upload));
        assertTrue(cloud instanceof SaleActivity);
        cloud.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> shows(cloud.getWindow().getDecorView(), "Bob Stores"), "the uploaded order listed");
        JsonObject order = server.records(corp, "order/sale_order").get(0);
        assertEquals(70.5, order.get("amount").getAsDouble(), 0.001);
        assertEquals(2, server.records(corp, "order/sale_order/product").stream()
                .filter(l -> l.get("orderId").getAsLong() == order.get("id").getAsLong()).count());

        // N222 for a company without function flag 2: the order printed from the order list takes the
        // local route (the order and its receive flows from the server, drawn by the bundled page)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO); // the print screen's storage permission
        clickInRow(cloud.getWindow().getDecorView(), "Bob Stores", R.id.ll_print);
        Activity onlineEntry = next(cloud);
        await(onlineEntry::isFinishing, "the order's print handed to the print service");
        printService.withIntent(PrintDriver.printJob(app)).startCommand(0, 2);
        await(() -> lanPrinter.jobs().size() == 2, "the order's receipt at the network printer");
        String again = new String(lanPrinter.jobs().get(1), "GBK");
        assertTrue(again, again.contains("Green Tea\n  2 box x 12.00") && again.matches("(?s).*\n" + cloud.getString(R.string.total_amount) + " +70\\.50\n.*"));
        lanPrinter.stop();
    }

    private static void addToCart(Activity offline, String name, String qty) {
        offline.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        clickText(offline.getWindow().getDecorView(), name);
        Activity placing = next(offline);
        await(() -> placing.findViewById(R.id.et_qty) != null && placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, qty);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        leave(placing);
    }

    /** Backs out of a screen: it finishes and is destroyed, as leaving it does. */
    static void leave(Activity screen) {
        screen.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        ShadowLooper.idleMainLooper();
    }
}
