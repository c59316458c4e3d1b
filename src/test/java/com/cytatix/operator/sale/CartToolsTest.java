package com.cytatix.operator.sale;

import static com.cytatix.operator.sale.SalesCartTest.addProduct;
import static com.cytatix.operator.sale.SalesCartTest.addToCart;
import static com.cytatix.operator.sale.SalesCartTest.clickInRow;
import static com.cytatix.operator.sale.SalesCartTest.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sales cart's own tools, on two products added through the add-product screen: C26, the
 * cart's multiple select sets the quantity of the chosen lines at once.
 */
@Config(qualifiers = "w400dp-h2400dp") // a tall phone: the screens' lists get room
public class CartToolsTest extends AppDriver {

    private static final String PHONE = "13800000033";

    @Test
    public void cartTools() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        addProduct(products, "Green Tea", "12");
        addProduct(products, "Black Tea", "20");
        products.finish();
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        addToCart(server, sale, "Black Tea", "3", "18.5");
        addToCart(server, sale, "Green Tea", "2", null);
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        awaitTotal(sale, "79.50");

        // C26: the cart's multiple select; both lines chosen, their quantity set to 5 at once
        clickInRow(sale.getWindow().getDecorView(), "Black Tea", R.id.ll_multiple_choice);
        Activity multiple = next(sale);
        clickText(multiple.getWindow().getDecorView(), "Black Tea");
        clickText(multiple.getWindow().getDecorView(), "Green Tea");
        assertEquals("2", text(multiple, R.id.tv_select_count));
        click(multiple, R.id.tv_batch_update_qty);
        Activity bulk = next(multiple);
        type(bulk, R.id.et_qty, "5");
        click(bulk, R.id.tv_save);
        returnResult(multiple, bulk);
        await(multiple::isFinishing, "the multiple select closed");
        awaitTotal(sale, "152.50"); // 5 x 18.50 + 5 x 12.00
    }

    private static void awaitTotal(Activity sale, String total) {
        await(() -> total.contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total " + total);
    }
}
