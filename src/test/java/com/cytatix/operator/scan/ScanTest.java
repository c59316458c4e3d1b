package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.ExpressQRCodeActivity;
import com.cytatix.operator.order.OrderDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.RemoteView;
import com.lzy.imagepicker.bean.MediaItem;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * O245, O247: the sales cart's scan button opens the camera scan screen; a product's barcode held
 * up to the camera is read (the ScanKit stand-in decodes the picture), the stand-in finds the one
 * product holding it, and with the quick scan mode the product goes straight into the cart. C34:
 * with the company's AI product search (granted by the server), the cart's AI entry takes a photo
 * and the product it shows goes into the cart. O246: the handheld's hardware scanner reads the code
 * into the cart (the login lets the device scan: the company keeps no device whitelist). O250: the
 * cart checked out for Bob; from his order's logistics number entry the express scan screen reads
 * the bill's barcode into the tracking number and the carrier is asked for it. O249: back on the
 * cart (the company has bought the top edition, its own setup), a storage location's QR code read
 * by the hardware scanner opens the location it is bound to. O248: a partner company's store link
 * (a scene the stand-in issued for one of its orders) scanned on the purchase cart opens that order
 * of the partner's, with the partner's name, and its product's line opens its sizes, each priced in the
 * company's price decimals (its quantities are whole numbers).
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class ScanTest extends OrderDriver {

    private static final String PHONE = "13800000247";

    /** A picture of a barcode (or QR code) holding text. */
    public static Bitmap code(BarcodeFormat format, String text, int w, int h) {
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
            Bitmap bitmap = Bitmap.createBitmap(m.getWidth() + 40, m.getHeight() + 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) if (m.get(x, y)) bitmap.setPixel(x + 20, y + 20, Color.BLACK);
            }
            return bitmap;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scansIntoTheCart() {
        corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        // the company has the server-granted AI product search (a paid feature: the test's own setup)
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", setting.has("departmentFlag") ? setting.get("departmentFlag").getAsLong() | 0x200000L : 0x200000L);
        setting.addProperty("qualityPrecision", 0); // quantities in whole numbers, prices with 2 decimals
        server.put(corp, "corp/corporation/setting", setting);
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the company has bought the top edition (its storage locations)
        server.put(corp, "corp/corporation", company);
        putShop(server, corp);
        ShadowBuild.setManufacturer("iscan"); // a handheld with a hardware scanner (its scan broadcast)
        server.put(corp, "crm/customer/customer", JsonParser.parseString("{customerId: 7001, customerName: 'Bob Stores', "
                + "customerEntity: {customerId: 7001, customerName: 'Bob Stores'}}").getAsJsonObject());
        sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        products.finish();
        close(products);
        // the product's box carries its barcode (as the product screen's barcode field stores it)
        JsonObject tea = server.records(corp, "product/product_v2").get(0);
        tea.getAsJsonArray("unitList").get(0).getAsJsonObject()
                .add("barcodeList", JsonParser.parseString("[{barcodeValue: 'GT0001'}]"));
        server.put(corp, "product/product_v2", tea);

        // O245, O247: the cart's scan button, the camera screen, the barcode read
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep sound
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((SimpleActionBar) sale.findViewById(R.id.selectCustomerActionBar)).getRightRelativeLayout().performClick());
        ShadowLooper.idleMainLooper();
        Activity scan = next(sale);
        assertTrue(scan instanceof QRCodeActivity);
        RemoteView.present(code(BarcodeFormat.CODE_128, "GT0001", 300, 80));
        await(() -> server.received("order/shopping_cart/product/add_update").size() == 1, "the scanned product's line");
        // saved once the scan screen says so: left before its answer, the screen drops the cart's refresh with it
        await(() -> scan.getString(R.string.save_succeed).equals(ShadowToast.getTextOfLatestToast()), "the scanned line saved");
        assertTrue(server.received("order/shopping_cart/product/add_update").get(0).contains("\"productId\":" + tea.get("productId").getAsLong()));
        scan.onBackPressed(); // the scan screen stays for the next code until the user leaves it
        await(scan::isFinishing, "the scan screen closed");
        close(scan);
        await(() -> "12.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");

        // C34: the cart's AI entry takes a photo; the stand-in finds the product its barcode
        // shows, and the product goes into the cart
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.getMediaPermissions());
        click(sale, R.id.ll_add_product_to_ai);
        Intent camera = Shadows.shadowOf(sale).getNextStartedActivity();
        assertTrue(camera.getBooleanExtra("TAKE", false));
        Shadows.shadowOf(sale).receiveResult(camera, 1004, new Intent().putExtra("extra_result_items", photo(sale,
                code(BarcodeFormat.CODE_128, "GT0001", 300, 80))));
        await(() -> server.received("order/shopping_cart/product/add_update").size() == 2, "the photographed product's line");
        assertEquals(1, server.received("salesbooster/img/find_product_v2").size());
        await(() -> "24.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");

        // O246: the device's hardware scanner reads the barcode; the login let this device scan
        // (whiteSnStatus: the company keeps no device whitelist)
        sale.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "GT0001"));
        ShadowLooper.idleMainLooper();
        await(() -> server.received("order/shopping_cart/product/add_update").size() == 3, "the hardware-scanned product's line");
        await(() -> "36.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        // a store link whose product id is no number: the not-found message, not a crash
        sale.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "https://shop.example/item?productId=GT0001"));
        ShadowLooper.idleMainLooper();
        assertEquals(sale.getString(R.string.not_found_product), ShadowToast.getTextOfLatestToast());

        // O250: the cart checked out for Bob; from his order's logistics number entry, the express
        // bill's barcode scanned into the tracking number, and the carrier asked for it
        close(checkout("Bob Stores", null, false));
        assertEquals(1, server.records(corp, "order/sale_order").size());
        RecyclerView list = orderTab();
        await(() -> shows(list, "Bob Stores"), "Bob's order listed");
        clickText(list, "Bob Stores");
        Activity detail = next(sale);
        await(() -> "Bob Stores".contentEquals(((TextView) detail.findViewById(R.id.tv_user_name)).getText()), "the detail of Bob's order");
        click(detail, R.id.tv_express);
        Activity input = next(detail);
        click(input, R.id.iv_scan);
        Activity expressScan = next(input);
        assertTrue(expressScan instanceof ExpressQRCodeActivity);
        RemoteView.present(code(BarcodeFormat.CODE_128, "SF1234567", 300, 80));
        returnResult(input, expressScan);
        close(expressScan);
        await(() -> "SF1234567".equals(text(input, R.id.et_tracking_number)), "the scanned number");
        await(() -> server.received("order/express/query_express_corp").size() == 1, "the carrier asked for");
        assertTrue(server.received("order/express/query_express_corp").get(0).contains("SF1234567"));
        input.finish();
        close(input);
        detail.finish();
        close(detail);

        // O249: back on the cart, a storage location's QR code read by the hardware scanner opens
        // the location it is bound to
        tab(R.id.shoppingcart_radio_button);
        server.put(corp, "product/storage_location", JsonParser.parseString("{locationCode: 'A-01-02', "
                + "qrcodeValue: 'KW-000000000000249', warehouseName: 'Main store'}").getAsJsonObject());
        server.put(corp, "product/storage_location", JsonParser.parseString("{locationCode: 'B-09-09', "
                + "qrcodeValue: 'KW-000000000000999', warehouseName: 'Main store'}").getAsJsonObject());
        sale.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "KW-000000000000249"));
        ShadowLooper.idleMainLooper();
        Activity location = next(sale);
        assertTrue(location.toString(), location instanceof com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity);
        await(() -> shows(location.getWindow().getDecorView(), "A-01-02"), "the scanned location");
        assertTrue(!shows(location.getWindow().getDecorView(), "B-09-09"));
        location.finish();
        close(location);

        // O248: a partner company's order, shared as a mini-program scene the stand-in issued
        // (test setup); its store link scanned on the purchase cart opens the partner's order
        long partner = server.registerCompany("13800000248", "secret-48", "Hill Tea Co", "Bo");
        JsonObject oolong = server.put(partner, "product/product_v2", JsonParser.parseString("{productName: 'Oolong tea',"
                + " productStatus: 5, unitList: [{unitName: 'box', unitRatio: 1}], productSkuModels: [{skuId: 96001,"
                + " elements: [{specId: 1, elementId: 11, elementName: 'Small'}]}]}").getAsJsonObject());
        JsonObject partnerOrder = server.put(partner, "stockorder/fast_order", JsonParser.parseString(
                "{orderNum: 'FO-248', cloudStoreContactName: 'Ann', source: 1, lines: [{productId: " + oolong.get("id")
                + ", skuId: 96001, quantity: 2, price: 7.5}]}").getAsJsonObject()); // 2 boxes of Small Oolong tea at 7.5
        partnerOrder.addProperty("fastOrderId", partnerOrder.get("id").getAsLong());
        JsonObject issued = new JsonObject(); // as corp/wx_code/encode_custom keeps a scene
        issued.addProperty("type", 17);
        issued.addProperty("extra", "{\"orderId\": " + partnerOrder.get("id").getAsLong() + "}");
        JsonObject scene = server.put(partner, "corp/wx_code", issued);
        tab(R.id.product_radio_button);
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        warehouse.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        android.view.View cart = ((androidx.fragment.app.FragmentActivity) warehouse).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment)
                .findFirst().orElseThrow().requireView();
        assertTrue(((SimpleActionBar) cart.findViewById(R.id.select_customer_action_bar)).getRightRelativeLayout().performClick());
        ShadowLooper.idleMainLooper();
        Activity partnerScan = next(warehouse);
        assertTrue(partnerScan instanceof QRCodeActivity);
        RemoteView.present(code(BarcodeFormat.QR_CODE, "https://api.shop.example/wxa/store/" + scene.get("id").getAsLong(), 300, 300));
        await(() -> server.received("corp/scene/decode").size() == 1, "the partner's scene decoded");
        Activity partnerOrderScreen = next(partnerScan);
        assertTrue(partnerOrderScreen.toString(), partnerOrderScreen instanceof com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity);
        await(() -> "Hill Tea Co".contentEquals(((TextView) partnerOrderScreen.findViewById(R.id.tv_company)).getText()), "the partner's name");
        await(() -> shows(partnerOrderScreen.getWindow().getDecorView(), "FO-248"), "the partner's order number");
        // its Oolong tea opens the line's sizes: the price of each in the company's 2 price decimals
        // (not its whole-number quantities')
        RecyclerView partnerLines = partnerOrderScreen.findViewById(R.id.rv_product);
        clickText(partnerLines, "Oolong tea");
        Activity sizes = next(partnerOrderScreen);
        assertTrue(sizes.toString(), sizes instanceof com.cytatix.operator.biz.stockorder.fastOrder.detail.FastStockOrderProductSpecActivity);
        RecyclerView sizeRows = sizes.findViewById(R.id.rv_list);
        await(() -> shows(sizeRows, "Small"), "the line's size");
        String sizePrice = ((TextView) sizeRows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString();
        assertTrue(sizePrice, sizePrice.endsWith("7.50/box"));
    }

    /** A finished screen taken down as the system does (its camera and scanner receiver let go). */
    static void close(Activity finished) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(finished);
        i.callActivityOnStop(finished);
        i.callActivityOnDestroy(finished);
    }

    /** A photo on the device, as the camera screen (or the picture picker) hands it back. */
    public static ArrayList<MediaItem> photo(Activity a, Bitmap picture) {
        try {
            File file = new File(a.getCacheDir(), "photo.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            MediaItem item = new MediaItem();
            item.path = file.getPath();
            item.mimeType = "image/png";
            item.size = file.length();
            return new ArrayList<>(List.of(item));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
