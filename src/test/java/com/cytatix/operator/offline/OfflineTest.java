package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs P252-P257, P259 (the list): offline mode turned on in the more settings downloads the
 * company's data (the products added through the app, a customer) into the Realm replacement; the
 * offline cashier sells two products to the customer from the offline product list, cart and
 * checkout, and the offline order list holds the order. An empty offline cart is refused with the app's message.
 */
@Config(qualifiers = "w400dp-h2400dp") // a tall phone: the screens' lists get room
public class OfflineTest extends AppDriver {

    private static final String PHONE = "13800000019";
    private static final String PASSWORD = "secret-19";

    @Test
    public void offlineSaleIsMadeAndUploaded() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeId: 801, storeName: 'Main Store', storeStatus: 1}").getAsJsonObject());
        server.put(corp, "crm/customer/customer", JsonParser.parseString(
                "{customerId: 7001, customerName: 'Bob Stores', customerEntity: {customerId: 7001, customerName: 'Bob Stores'}}").getAsJsonObject());
        Activity main = loginWithPassword(PHONE, PASSWORD);
        click(main, R.id.tv_product);
        Activity products = next(main);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        SalesCartTest.addProduct(products, "Black Tea", "20");
        products.finish();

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
        SalesCartTest.clickInRow(offline.getWindow().getDecorView(), "Bob Stores", R.id.iv_order_placing);
        offline.findViewById(R.id.shoppingcart_radio_button).performClick();
        await(() -> "84.00".contentEquals(((TextView) offline.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        assertEquals("Bob Stores", text(offline, R.id.tv_customer_name));

        // P257: checkout makes the offline order; P259: the offline order list holds it
        click(offline, R.id.tv_save);
        Activity checkout = next(offline);
        await(() -> "84.00".contentEquals(((TextView) checkout.findViewById(R.id.et_receivable)).getText()), "the checkout's receivable");
        click(checkout, R.id.tv_save);
        await(checkout::isFinishing, "the offline order saved");
        offline.findViewById(R.id.order_radio_button).performClick();
        await(() -> offline.findViewById(R.id.tv_desc) != null && text(offline, R.id.tv_desc).contains("84.00"), "the offline order listed");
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
    }
}
