package com.cytatix.operator.sale;

import static com.cytatix.operator.sale.SalesCartTest.addProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a handheld with hardware keys: C32, voice ordering (the speech key, words put into the
 * iFlytek stand-in, the product they name opened for its cart line).
 */
@Config(qualifiers = "w400dp-h2400dp") // a tall phone: the screens' lists get room
public class CheckoutExtrasTest extends AppDriver {

    private static final String PHONE = "13800000034";
    /** The speech key of handhelds (SaleActivity's key handler). */
    private static final int SPEECH_KEY = 196;

    @Test
    public void checkoutExtras() {
        ShadowBuild.setManufacturer("urovo"); // a handheld terminal with hardware keys
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        addProduct(products, "Green Tea", "12");
        addProduct(products, "Black Tea", "20");
        products.finish();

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
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "60.00".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        assertEquals(1, server.received("product/search_4_voice").size());
    }
}
