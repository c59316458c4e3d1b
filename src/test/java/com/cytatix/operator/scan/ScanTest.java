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

import com.cytatix.operator.R;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.login.AppDriver;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * O245, O247: the sales cart's scan button opens the camera scan screen; a product's barcode held
 * up to the camera is read (the ScanKit stand-in decodes the picture), the stand-in finds the one
 * product holding it, and with the quick scan mode the product goes straight into the cart. C34:
 * with the company's AI product search (granted by the server), the cart's AI entry takes a photo
 * and the product it shows goes into the cart.
 */
@Config(qualifiers = "w400dp-h2400dp") // a tall phone: the screens' lists get room
public class ScanTest extends AppDriver {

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
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        // the company has the server-granted AI product search (a paid feature: the test's own setup)
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", setting.has("departmentFlag") ? setting.get("departmentFlag").getAsLong() | 0x200000L : 0x200000L);
        server.put(corp, "corp/corporation/setting", setting);
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeId: 801, storeName: 'Main Store'}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        products.finish();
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
        assertTrue(server.received("order/shopping_cart/product/add_update").get(0).contains("\"productId\":" + tea.get("productId").getAsLong()));
        scan.onBackPressed(); // the scan screen stays for the next code until the user leaves it
        await(scan::isFinishing, "the scan screen closed");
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
    }

    /** A photo on the device, as the camera screen hands it back. */
    private static ArrayList<MediaItem> photo(Activity a, Bitmap picture) {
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
