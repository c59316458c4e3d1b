package com.cytatix.operator.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * AppDriver with the two sales orders that the order jobs start from, made as a user makes them:
 * two products added through the add-product screen, put into the sales cart from the sale screen's
 * product list with a quantity and price, the cart given a customer from the customer tab, and the
 * app's checkout. Bob Stores' order (3 Black Tea at 18.50 and 2 Green Tea at 12: 79.50) is completed
 * with 30 received; Carol Mart's (5 Green Tea at 12 and 2 Black Tea at 20: 100) is saved as a draft. The other setup data (a
 * warehouse, a pay type, a store, the customers) is put in as their own screens store it.
 */
public abstract class OrderDriver extends AppDriver {

    static final String PHONE = "13800000051";
    static final String BOB = "Bob Stores";
    static final String CAROL = "Carol Mart";

    protected long corp;
    protected Activity sale;

    /** The company, its setup data, the owner logged in at the sale screen, and the two orders. */
    protected void makeOrders() {
        corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        putShop(server, corp);
        server.put(corp, "crm/customer/customer", json("{customerId: 7001, customerName: '" + BOB
                + "', customerEntity: {customerId: 7001, customerName: '" + BOB + "'}}"));
        server.put(corp, "crm/customer/customer", json("{customerId: 7002, customerName: '" + CAROL
                + "', customerEntity: {customerId: 7002, customerName: '" + CAROL + "'}}"));
        company();
        sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product); // the drawer's product list, where products are added
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        SalesCartTest.addProduct(products, "Black Tea", "20");
        products.finish();

        tab(R.id.product_radio_button);
        addToCart(sale, "Black Tea", "3", "18.5");
        addToCart(sale, "Green Tea", "2", "12");
        checkout(BOB, "30", false);

        tab(R.id.product_radio_button);
        addToCart(sale, "Green Tea", "5", "12");
        addToCart(sale, "Black Tea", "2", "20");
        checkout(CAROL, null, true);
        await(() -> server.records(corp, "order/sale_order").size() == 2, "the two orders");
    }

    /** More of the company's setup before the owner logs in (its edition, its settings): none here. */
    protected void company() {
    }

    /** The stored order of the customer. */
    protected JsonObject order(String customer) {
        for (JsonObject o : server.records(corp, "order/sale_order")) {
            if (customer.equals(o.get("customerName").getAsString())) return o;
        }
        throw new AssertionError("no order of " + customer);
    }

    /** The stored order of this id. */
    protected JsonObject byId(long orderId) {
        for (JsonObject o : server.records(corp, "order/sale_order")) {
            if (o.get("orderId").getAsLong() == orderId) return o;
        }
        throw new AssertionError("no order " + orderId);
    }

    /** A text field of the customer's stored order ("" when it has none). */
    protected String field(String customer, String key) {
        JsonObject o = order(customer);
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** The sale screen's order tab, its list showing; returns the list. */
    protected RecyclerView orderTab() {
        tab(R.id.order_radio_button);
        await(() -> orderList(sale) != null, "the order list");
        return orderList(sale);
    }

    /** From the order list: the detail of the customer's order. */
    Activity openOrder(RecyclerView list, String customer) {
        await(() -> shows(list, customer), customer + "'s order listed");
        clickText(list, customer);
        Activity detail = next(sale);
        await(() -> customer.contentEquals(((TextView) detail.findViewById(R.id.tv_user_name)).getText()), "the detail of " + customer + "'s order");
        return detail;
    }

    protected void tab(int id) {
        sale.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static RecyclerView orderList(Activity sale) {
        for (RecyclerView l : lists(sale.getWindow().getDecorView(), new ArrayList<>())) {
            if (l.getAdapter() instanceof OrderListBindingAdapter) return l;
        }
        return null;
    }

    /** checkout(server, corp, sale, ...) on this driver's company and sale screen. */
    protected Activity checkout(String customer, String received, boolean draft) {
        return checkout(server, corp, sale, customer, received, draft);
    }

    /**
     * The cart's customer from the sale screen's customer tab, then checkout: received typed (null: as
     * shown), completed or saved as a draft, once the checkout has loaded what its save needs; returns
     * the closed checkout.
     */
    public static Activity checkout(BackendServer server, long corp, Activity sale, String customer, String received, boolean draft) {
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        int updates = server.received("order/shopping_cart/update").size();
        clickInRow(sale.getWindow().getDecorView(), customer, R.id.iv_order_placing);
        await(() -> server.received("order/shopping_cart/update").size() > updates, "the cart's customer");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> customer.contentEquals(((TextView) sale.findViewById(R.id.tv_customer_name)).getText()), "the cart's customer shown");
        int orders = server.records(corp, "order/sale_order").size();
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        SalesCartTest.checkoutLoaded(checkout, null);
        if (received != null) type(checkout, R.id.et_received, received);
        click(checkout, draft ? R.id.tv_save_draft : R.id.tv_save);
        await(() -> server.records(corp, "order/sale_order").size() > orders, "the order of " + customer);
        await(checkout::isFinishing, "the checkout closed");
        return checkout;
    }

    /** Whether a shown text view under v holds text (as part of its words). */
    static boolean holds(View v, String text) {
        return containing(v, text) != null;
    }

    /** From the sale screen's product list: the product's row, its quantity and price (null: as shown), save. */
    public static void addToCart(Activity sale, String name, String qty, String price) {
        scrollTo(sale.getWindow().getDecorView(), name);
        clickText(sale.getWindow().getDecorView(), name);
        Activity placing = next(sale);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, qty);
        if (price != null) type(placing, R.id.et_price, price);
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
