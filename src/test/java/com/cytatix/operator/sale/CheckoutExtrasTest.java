package com.cytatix.operator.sale;

import static com.cytatix.operator.sale.CartToolsTest.setCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice.LastPriceActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.scan.ScanTest;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.common.scan.PayQRCodeActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.hmsscankit.RemoteView;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a handheld with hardware keys: C32, voice ordering (the speech key, words put into the
 * iFlytek stand-in, the product they name opened for its cart line); G94, checkout offers no
 * points without the company's points plugin; C30, checkout's remark (its row turned on in the
 * field settings) with a picture from the album goes into the order, and the picture is uploaded; C31, with the company's
 * payment merchant (put in as the server holds it) and the sale settings' pay-code switch on, a
 * checkout paid by scan opens the pay-code scan screen, reads the code held up to the camera and
 * shows the payment waiting on the customer, the order unpaid; C33, the customer's cart line shows
 * his last purchase of the product, and its last-price screen lists that order.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class CheckoutExtrasTest extends AppDriver {

    private static final String PHONE = "13800000034";
    /** The speech key of handhelds (SaleActivity's key handler). */
    private static final int SPEECH_KEY = 196;

    @Test
    public void checkoutExtras() {
        ShadowBuild.setManufacturer("urovo"); // a handheld terminal with hardware keys
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0); // the company's online payment merchant
        setting.add("payConfigs", JsonParser.parseString("[{payConfigId: 1, merchantName: 'Acme Trading', merchantNo: 'M001', configStatus: 1, openType: 1}]"));
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = SalesCartTest.teaShop(server, corp, PHONE);

        // C32: the speech key; the words spoken name a stored product, opened for its cart line
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechRecognizer.speak("Black Tea 3 box");
        sale.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, SPEECH_KEY));
        sale.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, SPEECH_KEY));
        Activity placing = next(sale);
        assertTrue(placing instanceof OrderPlacingActivity);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        assertTrue(shows(placing.getWindow().getDecorView(), "Black Tea"));
        type(placing, R.id.et_qty, "3");
        type(placing, R.id.et_price, "22.5");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "67.50".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        assertEquals(1, server.received("product/search_4_voice").size());

        // G94: the customer has points, but without the company's points plugin (a paid plugin that
        // no screen of the app turns on) checkout offers none and asks for none
        server.put(corp, "salesbooster/point/customer", JsonParser.parseString(
                "{customerId: 7001, customerName: 'Bob Stores', pointsChange: 100, pointTypeText: 'Adjust'}").getAsJsonObject());
        setCustomer(server, sale, "Bob Stores");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        SalesCartTest.checkoutLoaded(checkout, "67.50");
        assertTrue(server.received("salesbooster/point/customer/account").isEmpty());
        assertTrue(server.received("salesbooster/point/customer/get_use_points").isEmpty());
        assertFalse(shows(checkout.getWindow().getDecorView(), "100"));

        // C30: checkout's remark row (turned on in its field settings), a remark with a picture
        click(checkout, R.id.tv_setting);
        Activity fields = next(checkout);
        click(fields, R.id.ll_remark);
        type(fields, R.id.et_handler_document, "Clerk");
        type(fields, R.id.et_handler_shipper, "Packer");
        type(fields, R.id.et_handler_driver, "Driver");
        fields.onBackPressed();
        returnResult(checkout, fields);
        await(() -> checkout.findViewById(R.id.sj_remark).isShown(), "the remark row");
        click(checkout, R.id.sj_remark);
        Activity remark = next(checkout);
        ((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Leave at the back door");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.storagePermissions());
        remark.findViewById(R.id.rl_add_image).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the picture source sheet");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick()); // the album
        ShadowLooper.idleMainLooper();
        Intent picker = Shadows.shadowOf(remark).getNextStartedActivity();
        Bitmap door = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888); // a picture on the device, as the picker hands it back
        door.eraseColor(Color.BLUE);
        Shadows.shadowOf(remark).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", ScanTest.photo(remark, door)));
        await(() -> ((AddImageView) remark.findViewById(R.id.add_image_view)).getRealImageCount() == 1, "the picture added");
        remark.onBackPressed();
        returnResult(checkout, remark);
        await(() -> ((SettingJumpItem) checkout.findViewById(R.id.sj_remark)).getValue().equals("Leave at the back door"), "the remark");
        click(checkout, R.id.tv_save);
        await(() -> !server.records(corp, "order/sale_order").isEmpty(), "the sales order");
        JsonObject order = server.records(corp, "order/sale_order").get(0);
        assertEquals("Leave at the back door", order.get("remark").getAsString());
        String picture = order.get("remarkImage").getAsString();
        assertTrue(picture.startsWith("product_img/"));
        await(() -> server.received("file/oss/corp/upload").size() == 1, "the picture uploaded");
        assertTrue(server.received("file/oss/corp/upload").get(0).contains(picture));
        await(checkout::isFinishing, "the checkout closed");

        // C31: the sale settings take the customer's pay code; checkout pays by scan: the pay-code
        // scan screen reads the code held up to the camera, and the payment waits on the customer
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true); // the handheld's camera
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep sound
        Activity settings = openSettings(sale);
        Activity saleSettings = openSaleSettings(settings);
        saleSettings.findViewById(R.id.tb_open_scan_code_payment).performClick(); // on: the customer's pay code
        await(() -> server.received("corp/corporation/setting/update").toString().contains("\"appScanPay\":1"), "the pay-code setting saved");
        saleSettings.finish();
        settings.finish();
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        SalesCartTest.addToCart(server, sale, "Green Tea", "1", null);
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "12.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the next cart");
        click(sale, R.id.tv_save);
        Activity payCheckout = next(sale);
        SalesCartTest.checkoutLoaded(payCheckout, "12.00");
        click(payCheckout, R.id.ll_pay_type);
        clickText(dialogShowing(payCheckout, payCheckout.getString(R.string.scan_qrcode_gathering)), payCheckout.getString(R.string.scan_qrcode_gathering));
        click(payCheckout, R.id.tv_save);
        Activity scan = next(payCheckout);
        assertTrue(scan instanceof PayQRCodeActivity);
        RemoteView.present(ScanTest.code(BarcodeFormat.QR_CODE, "134567890123456789", 200, 200));
        await(scan::isFinishing, "the code read");
        Activity status = open(Shadows.shadowOf(scan).getNextStartedActivity()); // the payment's status
        await(() -> status.getString(R.string.during_the_payment).contentEquals(((TextView) status.findViewById(R.id.tv_status)).getText()), "the payment waiting");
        assertTrue(server.received("order/sale_order/order_micro_pay").get(0).contains("\"authCode\":\"134567890123456789\""));
        assertEquals("12.00", text(status, R.id.tv_price));
        assertEquals(0, server.records(corp, "order/sale_order").get(1).get("payStatus").getAsInt()); // unpaid

        // C33: Black Tea in Bob's cart again: its line shows his last purchase of it (3 box at 22.50,
        // the C30 order), and the last-price screen lists that order from his stored orders
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        SalesCartTest.addToCart(server, sale, "Black Tea", "1", null);
        int queried = server.received("order/shopping_cart/product/query_list").size();
        setCustomer(server, sale, "Bob Stores"); // the cart's lines come again, for Bob
        await(() -> server.received("order/shopping_cart/product/query_list").size() > queried, "the cart's lines");
        scrollTo(sale.getWindow().getDecorView(), "Black Tea");
        clickText(sale.getWindow().getDecorView(), "Black Tea");
        Activity line = next(sale);
        View last = line.findViewById(R.id.pd_view).findViewById(R.id.ll_last_price);
        await(last::isShown, "the last price");
        assertTrue(last.performClick());
        Activity history = next(line);
        assertTrue(history instanceof LastPriceActivity);
        String orderNum = server.records(corp, "order/sale_order").get(0).get("orderNum").getAsString();
        await(() -> shows(history.getWindow().getDecorView(), orderNum + ">"), "the last sale listed");
        assertTrue(shows(history.getWindow().getDecorView(), "22.50/box*3.00box"));
        assertTrue(server.received("flow/last_price/sale/list").get(0).contains("\"customerId\":7001"));
    }
}
