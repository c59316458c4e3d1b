package com.cytatix.operator.sale;

import static com.cytatix.operator.sale.SalesCartTest.addToCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.stub.backend.BackendServer;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sales cart's own tools, on two products added through the add-product screen: C26, the
 * cart's multiple select sets the quantity of the chosen lines at once; C24, the cart's category
 * picker shows a category's products and one goes in; C35, with the sale setting's reminder on, a
 * product that the customer got in today's order is warned of before it goes in again (that order's
 * checkout reminding of the stock it lacks, with the warehouse setting's reminder on); C27, the
 * product list's multiple choice makes a bulk order of the chosen products.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class CartToolsTest extends AppDriver {

    private static final String PHONE = "13800000033";

    @Test
    public void cartTools() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 64); // the warehouse setting's replenishment reminder
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = SalesCartTest.teaShop(server, corp, PHONE);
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
        SalesCartTest.screenshot(bulk, "bulk_qty"); // the bulk quantity screen, to be looked at
        click(bulk, R.id.tv_save);
        returnResult(multiple, bulk);
        await(multiple::isFinishing, "the multiple select closed");
        awaitTotal(sale, "152.50"); // 5 x 18.50 + 5 x 12.00
        // a category from the search's filter before the multiple select has found its cart is taken quietly
        new ShoppingCartMultipleSelectFragment().setCategory(null);

        // C24: the cart's add-product button opens the category picker; its Tea column shows the tea in it
        JsonObject tea = server.put(corp, "product/category", JsonParser.parseString(
                "{categoryName: 'Tea', parentId: 0, categoryLevel: 1, childrenCount: 0}").getAsJsonObject());
        for (JsonObject p : server.records(corp, "product/product_v2")) { // Green Tea filed under Tea, as its edit screen does
            if (p.get("productName").getAsString().equals("Green Tea")) {
                p.add("categoryList", JsonParser.parseString("[{categoryId: " + tea.get("id") + ", categoryName: 'Tea'}]"));
                server.put(corp, "product/product_v2", p);
            }
        }
        tap(sale.findViewById(R.id.sl_add_product));
        Activity select = next(sale);
        clickText(select.getWindow().getDecorView(), "Tea");
        await(() -> !shows(select.getWindow().getDecorView(), "Black Tea"), "the products of other categories gone");
        clickText(select.getWindow().getDecorView(), "Green Tea");
        Activity placing = next(select);
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, "1");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the line saved");
        select.finish();
        awaitTotal(sale, "164.50");

        // C35: with the sale settings' repeat-draft reminder on, a product that the cart's customer
        // got in today's order is warned of with that order, and goes in when the staff goes on
        Activity settings = openSettings(sale);
        Activity saleSettings = openSaleSettings(settings);
        saleSettings.findViewById(R.id.sc_repeat_draft_order_remind).performClick(); // the switch turns on
        await(() -> !server.received("corp/corporation/setting/update").isEmpty(), "the setting saved");
        saleSettings.finish();
        settings.finish();
        setCustomer(server, sale, "Bob Stores");
        click(sale, R.id.tv_save);
        Activity checkout = next(sale);
        SalesCartTest.checkoutLoaded(checkout, "164.50");
        click(checkout, R.id.tv_save);
        // the teas have no stock in the warehouse: the order made, the reminder offers a purchase for the lack
        clickText(dialogShowing(checkout, checkout.getString(R.string.stock_lack_remind_hint)), checkout.getString(R.string.no_need_to));
        await(checkout::isFinishing, "the order made");
        setCustomer(server, sale, "Bob Stores");
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        scrollTo(sale.getWindow().getDecorView(), "Green Tea");
        clickText(sale.getWindow().getDecorView(), "Green Tea");
        Activity again = next(sale);
        await(() -> again.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(again, R.id.et_qty, "2");
        click(again, R.id.tv_save);
        View warning = dialogShowing(again, again.getString(R.string.repeat_draft_order_prompt));
        assertTrue(shows(warning, again.getString(R.string.receivable_format,
                NumberFormatUtils.formatMoney(164.5, CorpSettingUtils.getCorpAttrCount()))));
        assertTrue(server.received("order/shopping_cart/product/add_update").size() == 3);
        warning.findViewById(R.id.tv_right).performClick();
        await(again::isFinishing, "the line saved");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        awaitTotal(sale, "24.00");

        // C27: the product list's multiple choice, both products, the bulk order of 2 each at their
        // own prices: Green Tea's line grows to 4, Black Tea gets one of 2 x 20.00
        sale.findViewById(R.id.product_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        tap(sale.findViewById(R.id.sl_batch));
        Activity choice = next(sale);
        clickText(choice.getWindow().getDecorView(), "Green Tea");
        clickText(choice.getWindow().getDecorView(), "Black Tea");
        clickText(choice.getWindow().getDecorView(), choice.getString(R.string.order_placing));
        Activity bulk2 = next(choice);
        type(bulk2, R.id.et_discount, "100"); // 100% of their first price
        type(bulk2, R.id.et_qty, "2");
        SalesCartTest.screenshot(bulk2, "bulk_order"); // the bulk order screen, to be looked at
        click(bulk2, R.id.tv_save);
        returnResult(choice, bulk2);
        await(choice::isFinishing, "the multiple choice closed");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        awaitTotal(sale, "88.00"); // 4 x 12.00 + 2 x 20.00

        // the quantity decimal places set to 3 in the more settings: the detail of a combo line, opened
        // from the cart, shows its part's quantity with 3 places (Black Tea made a combo of 1.5 box of Green Tea)
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (p.get("productName").getAsString().equals("Black Tea")) {
                p.addProperty("productStatus", (p.has("productStatus") ? p.get("productStatus").getAsLong() : 0) | 0x40);
                p.add("subProducts", JsonParser.parseString("[{productName: 'Green Tea', quantity: 1.5, unitName: 'box'}]"));
                server.put(corp, "product/product_v2", p);
            }
        }
        Activity settings2 = openSettings(sale);
        click(settings2, R.id.sji_more_setting);
        Activity more = next(settings2);
        click(more, R.id.sji_quantity_decimal);
        Activity decimal = next(more);
        clickText(decimal.findViewById(R.id.rv_number_decimal), "0.000");
        returnResult(more, decimal);
        await(() -> com.cytatix.operator.inject.DIProvider.getShopManager().getSaleManager().getQtyScale() == 3, "the settings reloaded");
        more.finish();
        settings2.finish();
        View row = found(sale.getWindow().getDecorView(), "Black Tea"); // the cart pulled down to reload its lines
        while (!(row instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) row = (View) row.getParent();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) row).autoRefresh();
        ShadowLooper.idleMainLooper();
        await(() -> comboDetailShown(sale.getWindow().getDecorView()), "the combo line's detail button");
        clickInRow(sale.getWindow().getDecorView(), "Black Tea", R.id.tv_combo_detail);
        dialogShowing(sale, "x 1.500box");
    }

    /** Whether the cart line of Black Tea shows its combo detail button. */
    private static boolean comboDetailShown(View root) {
        View v = found(root, "Black Tea");
        while (v != null && v.findViewById(R.id.tv_combo_detail) == null) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.findViewById(R.id.tv_combo_detail).isShown();
    }

    /** The cart's customer, picked from the customer tab's order button on the customer's row. */
    static void setCustomer(BackendServer server, Activity sale, String name) {
        int before = server.received("order/shopping_cart/update").size();
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        clickInRow(sale.getWindow().getDecorView(), name, R.id.iv_order_placing);
        await(() -> server.received("order/shopping_cart/update").size() > before, "the cart's customer");
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> name.contentEquals(((TextView) sale.findViewById(R.id.tv_customer_name)).getText()), "the cart's customer shown");
    }

    /** A finger's tap on the view: down and up at one point. */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static void awaitTotal(Activity sale, String total) {
        await(() -> total.contentEquals(((TextView) sale.findViewById(R.id.tv_total_money)).getText()), "the cart's total " + total);
    }
}
