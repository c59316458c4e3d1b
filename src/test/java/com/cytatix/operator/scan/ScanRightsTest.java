package com.cytatix.operator.scan;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.cytatix.operator.R;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.order.OrderDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera scan screen without the warehouse rights (the company has not bought the top edition):
 * a storage location's code read shows the no-rights message, and the camera goes on reading. A
 * class of its own because the app's singletons keep one login per test class (see ScanTest).
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class ScanRightsTest extends OrderDriver {

    private static final String PHONE = "13800000251";

    /**
     * A storage location's QR code read by the camera while the company lacks the warehouse rights
     * (no top edition): the message shows and the camera goes on reading, so the next code, a
     * product's barcode, still goes into the cart.
     */
    @Test
    public void locationCodeWithoutRightsKeepsScanning() {
        corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        putShop(server, corp);
        sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        products.finish();
        ScanTest.close(products);
        JsonObject tea = server.records(corp, "product/product_v2").get(0);
        tea.getAsJsonArray("unitList").get(0).getAsJsonObject()
                .add("barcodeList", JsonParser.parseString("[{barcodeValue: 'GT0001'}]"));
        server.put(corp, "product/product_v2", tea);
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
        RemoteView.present(ScanTest.code(BarcodeFormat.QR_CODE, "KW-000000000000249", 300, 300));
        await(() -> scan.getString(R.string.scan_storage_location_authority_error).equals(ShadowToast.getTextOfLatestToast()), "the no-rights message");
        RemoteView.present(ScanTest.code(BarcodeFormat.CODE_128, "GT0001", 300, 80));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the scanner resumes a moment after the message
        await(() -> server.received("order/shopping_cart/product/add_update").size() == 1, "the next code's line");
        assertTrue(server.received("order/shopping_cart/product/add_update").get(0).contains("\"productId\":" + tea.get("productId").getAsLong()));
    }
}
