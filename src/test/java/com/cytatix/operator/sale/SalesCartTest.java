package com.cytatix.operator.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.stub.backend.BackendServer;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Jobs C23, C25, C28, C29 and the empty cart: from the sale screen's product list two products go
 * into the sales cart with a quantity and price each (a line without a quantity refused with the
 * app's own hint), the cart gets a customer from the customer tab, checkout's field settings are
 * changed and kept, and checkout makes a sales order whose lines and total the stand-in computed
 * from the cart's stored lines; the order list holds it and the next cart is empty, with no checkout.
 * The products are added through the app's add-product screen; the other setup data (a warehouse,
 * a pay type, a store, a customer) is put in as their own screens store it.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the checkout and the order's detail are saved as screenshots
public class SalesCartTest extends AppDriver {

    private static final String PHONE = "13800000031";

    @Test
    public void productsGoIntoTheCartAndCheckoutMakesTheOrder() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        Activity sale = teaShop(server, corp, PHONE);
        click(sale, R.id.tv_product); // and White Tea at 9.50, which goes into the cart at its price
        Activity products = next(sale);
        addProduct(products, "White Tea", "9.5");
        products.finish();
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        addToCart(server, sale, "Black Tea", "3", "18.5");
        addToCart(server, sale, "Green Tea", "2", null);
        addToCart(server, sale, "White Tea", "2", null);

        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "98.50".contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total");
        View cart = sale.getWindow().getDecorView();
        scrollTo(cart, "Black Tea");
        scrollTo(cart, "Green Tea");

        // C25: the cart's customer, picked from the customer tab's order button on the customer's row
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        clickInRow(sale.getWindow().getDecorView(), "Bob Stores", R.id.iv_order_placing);
        await(() -> server.received("order/shopping_cart/update").toString().contains("\"customerId\":7001"), "the cart's customer");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> "Bob Stores".contentEquals(((TextView) sale.findViewById(R.id.tv_customer_name)).getText()), "the cart's customer shown");

        // C28: checkout makes the sales order the stand-in computed from the cart
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        checkoutLoaded(checkout, "98.50");
        await(() -> text(checkout, R.id.tv_last_debt).length() > 0, "the checkout's last debt");
        assertEquals("98.50", text(checkout, R.id.tv_last_debt)); // Bob's debt after this order: none before it, and its receivable
        screenshot(checkout, "checkout");

        // C29: checkout's own field settings: the remark row on, the three handler titles named; kept
        click(checkout, R.id.tv_setting);
        Activity settings = next(checkout);
        assertFalse(((CompoundButton) settings.findViewById(R.id.cb_remark)).isChecked());
        click(settings, R.id.ll_remark);
        type(settings, R.id.et_handler_document, "Clerk");
        type(settings, R.id.et_handler_shipper, "Packer");
        type(settings, R.id.et_handler_driver, "Driver");
        settings.onBackPressed();
        await(settings::isFinishing, "the settings saved");
        assertTrue(server.received("corp/staff_conf/staff_generic/update").get(0).contains("\"creatorTitle\":\"Clerk\""));
        click(checkout, R.id.tv_setting);
        Activity again = next(checkout);
        assertTrue(((CompoundButton) again.findViewById(R.id.cb_remark)).isChecked());
        assertEquals("Packer", text(again, R.id.et_handler_shipper));
        again.onBackPressed();
        await(again::isFinishing, "the settings left unchanged");

        click(checkout, R.id.tv_save);
        await(() -> !server.records(corp, "order/sale_order").isEmpty(), "the sales order");
        JsonObject order = server.records(corp, "order/sale_order").get(0);
        assertEquals(98.5, order.get("amount").getAsDouble(), 0.001);
        assertEquals(98.5, order.get("receivable").getAsDouble(), 0.001);
        assertEquals(3, order.get("productCount").getAsInt());
        assertEquals(7001, order.get("customerId").getAsLong());
        assertEquals(3, server.records(corp, "order/sale_order/product").size());

        // the order list shows it
        await(checkout::isFinishing, "the checkout closed");
        sale.findViewById(R.id.order_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> orderList(sale) != null && orderList(sale).getItemCount() == 1, "the order list holding the order");
        // the order's detail, opened from its row, lists its lines
        clickInRow(sale.getWindow().getDecorView(), "Bob Stores", R.id.root);
        Activity detail = next(sale);
        await(() -> shows(detail.getWindow().getDecorView(), "Green Tea"), "the order's lines in its detail");
        screenshot(detail, "order_detail");
        detail.finish();
        ShadowLooper.idleMainLooper();

        // the next cart is empty: no checkout, the app's own add-product prompt instead
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> sale.findViewById(R.id.ll_add_product).isShown(), "the empty cart's add-product prompt");
        assertTrue(shows(sale.getWindow().getDecorView(), sale.getString(R.string.add_product_to_shopping)));
        assertFalse(sale.findViewById(R.id.rl_bottom).isShown());
    }

    /** Saves the screen as target/screens/<name>.png, to be looked at. */
    public static void screenshot(Activity screen, String name) {
        save(screen.getWindow().getDecorView(), name);
    }

    /** Saves a scroll view's whole content as target/screens/<name>.png, to be looked at. */
    public static void screenshot(View scroll, String name) {
        save(((android.view.ViewGroup) scroll).getChildAt(0), name);
    }

    /** Saves the list whose row shows text as target/screens/<name>.png, to be looked at. */
    public static void screenshotList(View root, String text, String name) {
        View v = containing(root, text);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        save(v, name);
    }

    private static void save(View view, String name) {
        try {
            com.cytatix.operator.AppStart.save(view, null, new java.io.File("target/screens/" + name + ".png"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView.Adapter<?> orderList(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l.getAdapter();
        }
        return null;
    }

    /** From the product list: the product's row, its quantity and price (null: the default), save. */
    static void addToCart(BackendServer server, Activity sale, String name, String qty, String price) {
        scrollTo(sale.getWindow().getDecorView(), name);
        clickText(sale.getWindow().getDecorView(), name);
        Activity placing = next(sale);
        assertTrue(placing instanceof OrderPlacingActivity);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        if (price != null) { // a line without a quantity is refused with the app's own hint
            type(placing, R.id.et_qty, "");
            click(placing, R.id.tv_save);
            assertEquals(placing.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());
        }
        type(placing, R.id.et_qty, qty);
        if (price != null) type(placing, R.id.et_price, price);
        int before = server.received("order/shopping_cart/product/add_update").size();
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        assertEquals(before + 1, server.received("order/shopping_cart/product/add_update").size());
    }

    /**
     * Waits until the checkout can save: its receivable shown (this one, or any when null) and its
     * handler, which comes with the store's staff after the cart is bound (a save before that only
     * toasts that a handler is wanted, and no order is posted).
     */
    public static void checkoutLoaded(Activity checkout, String receivable) {
        TextView shown = checkout.findViewById(R.id.et_receivable);
        await(() -> receivable == null ? shown.getText().length() > 0 : receivable.contentEquals(shown.getText()), "the checkout's receivable");
        await(() -> !((SettingJumpItem) checkout.findViewById(R.id.sj_handler)).getValue().isEmpty(), "the checkout's handler");
    }

    /**
     * The company's shop with its customer Bob Stores, the owner logged in (password secret-1) and
     * Green Tea at 12 and Black Tea at 20 added from the drawer's product list: the sale screen.
     */
    static Activity teaShop(BackendServer server, long corp, String phone) {
        putShop(server, corp);
        server.put(corp, "crm/customer/customer", JsonParser.parseString(
                "{customerId: 7001, customerName: 'Bob Stores', customerEntity: {customerId: 7001, customerName: 'Bob Stores'}}").getAsJsonObject());
        Activity sale = loginWithPassword(phone, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        addProduct(products, "Green Tea", "12");
        addProduct(products, "Black Tea", "20");
        products.finish();
        return sale;
    }

    /** From the product list: the add-product screen, once its form is loaded (a unit given), with the name typed in. */
    public static Activity newProduct(Activity list, String name) {
        click(list, R.id.iv_add);
        Activity add = next(list);
        await(() -> unitField(add).getText().length() > 0, "the new product's form");
        type(add, R.id.et_product_name, name);
        return add;
    }

    /** From the product list: the add-product screen with the name, the unit and the first price filled in. */
    public static Activity newProduct(Activity list, String name, String unit, String price) {
        Activity add = newProduct(list, name);
        unitField(add).setText(unit);
        RecyclerView prices = add.findViewById(R.id.rv_price);
        await(() -> prices.getChildCount() > 0, "the price rows");
        ((TextView) prices.getChildAt(0).findViewById(R.id.et_price)).setText(price);
        return add;
    }

    /** The add-product screen's unit field. */
    public static TextView unitField(Activity add) {
        return ((SettingEditItem) add.findViewById(R.id.sei_unit)).getEditText();
    }

    /** From the product list: the add-product screen, a name and the first price, saved. */
    public static void addProduct(Activity list, String name, String price) {
        Activity add = newProduct(list, name, "box", price);
        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the saved product's screen to close");
        // destroyed as Android destroys a finished screen (Robolectric keeps it, with its scan receiver)
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(add);
        i.callActivityOnStop(add);
        i.callActivityOnDestroy(add);
    }
}
