package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerBookTest.customerTab;
import static com.cytatix.operator.customer.CustomerBookTest.json;
import static com.cytatix.operator.customer.CustomerBookTest.pass;
import static com.cytatix.operator.customer.CustomerBookTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Jobs F76, F80, F79 and F87 from the launcher against the backend stand-in: a customer's product
 * records list what its order held, and reordering from a record puts the product into the sales
 * cart; its debt is cleared, the stand-in adding the payment to what the order received; the settle
 * record of that clearing is listed, opened and made void, which gives the debt back; for a point
 * rule, every customer is picked at once through the picker's select-all; F85 and F86 (behind the
 * cloud-store gate, opened by name): the self-register QR shows, and a bind-WeChat invitation's code
 * is made for the phone typed in.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class CustomerRecordsTest extends AppDriver {

    private static final String PHONE = "13800000003";

    @Test
    public void recordsReorderAndDebtClearing() {
        long corp = CustomerBookTest.danHillsCompany(server, PHONE, "secret-3");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the standard edition: its product screens take orders
        server.put(corp, "corp/corporation", company);
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("customerFlag", 4); // the customer setting's clear-debt button in the customer's detail
        server.put(corp, "corp/corporation/setting", setting);
        server.put(corp, "corp/warehouse", json("{warehouseName: 'Main store', warehouseStatus: 1}"));
        server.put(corp, "corp/store", json("{storeId: 801, storeName: 'Main Store'}"));
        server.put(corp, "crm/customer/customer", json("{customerId: 502, customerEntity: {customerId: 502,"
                + " customerName: 'Eve Moss', customerPhone: '13955556666'}, addressEntity: {}}"));
        Activity sale = loginWithPassword(PHONE, "secret-3");
        click(sale, R.id.tv_product); // the drawer's product list, where the tea is added at 50 a box
        Activity productList = next(sale);
        SalesCartTest.addProduct(productList, "Green Tea", "50");
        productList.finish();
        long tea = server.records(corp, "product/product_v2").get(0).get("productId").getAsLong();
        // an order Dan was sold (checkout is the cart's job): 4 boxes of tea at 50, 200 due, 120 paid
        server.put(corp, "order/sale_order", json("{orderId: 701, orderNum: 'XS701', customerId: 501, customerName: 'Dan Hill',"
                + " amount: 200, receivable: 200, received: 120, orderStatus: 1, createTime: " + System.currentTimeMillis() + "}"));
        server.put(corp, "order/sale_order/product", json("{id: 801, orderId: 701, productId: " + tea + ", totalQty: 4, amount: 200,"
                + " details: [{quantity: 4, selectPrice: 50, unitName: 'box', unitRatio: 1}]}"));
        customerTab(sale);
        RecyclerView list = sale.findViewById(R.id.rv_customer);
        row(list, "Dan Hill").findViewById(R.id.body).performClick();
        Activity detail = next(sale);

        // F76: the product records list the tea Dan bought, with what was bought in all
        await(() -> detail.findViewById(R.id.rl_near_deal).isShown(), "the recent-purchase row");
        click(detail, R.id.rl_near_deal);
        Activity records = next(detail);
        assertTrue(records instanceof ProductRecordActivity);
        RecyclerView products = records.findViewById(R.id.recycler_view);
        android.view.View teaRow = row(products, "Green Tea");
        assertEquals("4.00, ", ((android.widget.TextView) teaRow.findViewById(R.id.tv_total_qty)).getText().toString());
        // reordered: two boxes from the record into the sales cart
        teaRow.performClick();
        Activity placing = next(records);
        assertTrue(placing instanceof OrderPlacingActivity);
        pass(500); // opened on the product's detail: the order tab
        clickText(placing.findViewById(R.id.order_placing_actionbar), placing.getString(R.string.order_placing));
        await(() -> placing.findViewById(R.id.et_qty).isShown(), "the quantity field");
        type(placing, R.id.et_qty, "2");
        com.cytatix.operator.sale.SalesCartTest.screenshot(placing, "order_placing"); // the exclude-stock row, to be looked at
        click(placing, R.id.tv_save);
        await(() -> !server.received("order/shopping_cart/product/add_update").isEmpty(), "the line saved");
        JsonObject line = server.records(corp, "order/shopping_cart/product").get(0);
        assertEquals(tea, line.get("productId").getAsLong());
        assertEquals(2, line.get("totalQty").getAsDouble(), 0.001);
        records.finish();

        // F68: while Dan owes the 80, his delete is refused with the server's message
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity edit = next(detail);
        click(edit, R.id.tv_delete);
        dialogShowing(edit, "This customer still owes money and cannot be deleted");
        edit.finish();

        // F80: the 80 still owed cleared from the detail
        await(() -> detail.findViewById(R.id.tv_clear_debt).isShown(), "the clear-debt button");
        click(detail, R.id.tv_clear_debt);
        Activity clear = next(detail);
        assertTrue(clear instanceof ClearCustomerDebtActivity);
        await(() -> !server.received("crm/customer/customer/finance").isEmpty(), "the debt's load");
        pass(300);
        type(clear, R.id.et_money, "80");
        click(clear, R.id.ll_print); // printing on shows the print-in-English choice, off again hides it
        com.cytatix.operator.sale.SalesCartTest.screenshot(clear, "clear_debt");
        click(clear, R.id.ll_print);
        click(clear, R.id.tv_confirm);
        await(() -> !server.received("order/sale_order/clear_arrears_by_pay").isEmpty(), "the clearing");
        returnResult(detail, clear);
        assertEquals(200, server.records(corp, "order/sale_order").get(0).get("received").getAsDouble(), 0.001);

        // F79: the clearing's settle record, listed and opened: its 80 paid on the order; made void,
        // which gives the order its debt back
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS); // the detail reloads the customer 2 s after a clearing
        await(() -> detail.findViewById(R.id.rl_closing_cost).isShown(), "the settle-record row");
        click(detail, R.id.rl_closing_cost);
        Activity settles = next(detail);
        RecyclerView settleRows = settles.findViewById(R.id.rv_settle);
        await(() -> CustomerBookTest.rowWith(settleRows, "80.00") != null, "the clearing's record");
        CustomerBookTest.rowWith(settleRows, "80.00").findViewById(R.id.ll).performClick();
        Activity settle = next(settles);
        CustomerBookTest.rowWith(settleRows, "80.00").findViewById(R.id.ll).performClick(); // opened twice: voided in one, then in the other
        Activity stale = next(settles);
        RecyclerView settled = settle.findViewById(R.id.rv_order);
        await(() -> CustomerBookTest.rowWith(settled, "XS701") != null, "the order it paid on");
        await(() -> CustomerBookTest.rowWith(stale.findViewById(R.id.rv_order), "XS701") != null, "the record's second screen");
        assertTrue(text(settle, R.id.tv_money).endsWith("80.00"));
        SimpleActionBar bar = settle.findViewById(R.id.top_bar);
        assertEquals(settle.getString(R.string.invalid), bar.getRightTextView().getText().toString());
        bar.getRightRelativeLayout().performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the void's confirmation");
        assertTrue("the flows' 80 in the confirmation", containing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "80.00") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(() -> settle.getString(R.string.order_invalid).contentEquals(bar.getRightTextView().getText()), "the record shown void");
        assertEquals(120, server.records(corp, "order/sale_order").get(0).get("received").getAsDouble(), 0.001);
        ((SimpleActionBar) stale.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the second void's confirmation");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("This settle record has already been voided"), "the second void refused");

        // F87: several customers picked at once, for a point rule (its list opened as the web page's
        // bridge opens it): the picker's select-all takes every customer the stand-in finds
        Activity rules = open(new Intent(sale, PointRuleListActivity.class));
        ((SimpleActionBar) rules.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity rule = next(rules);
        click(rule, R.id.ll_part_customer);
        click(rule, R.id.tv_select_customer);
        // the rule's request, kept by its code: the picker it opens next is an intent of the same
        // screen, which Robolectric's result matching (by intent filter) would take for this one
        ShadowActivity.IntentForResult request = shadowOf(rule).peekNextStartedActivityForResult(); // the newest
        Activity chosen = next(rule);
        assertTrue(chosen instanceof CustomerMultipleChoiceActivity);
        Activity picker = next(chosen); // nothing chosen yet: the picker opens at once
        RecyclerView pickRows = picker.findViewById(R.id.rv_customer);
        row(pickRows, "Eve Moss");
        click(picker, R.id.ll_all_select);
        click(picker, R.id.tv_save);
        await(() -> !server.received("crm/customer/search_return_ids").isEmpty(), "the ids of every customer");
        returnResult(chosen, picker);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the list reloads 200 ms after the pick
        RecyclerView chosenRows = chosen.findViewById(R.id.rv_customer);
        row(chosenRows, "Eve Moss");
        row(chosenRows, "Dan Hill");
        chosen.onBackPressed();
        await(chosen::isFinishing, "the chosen customers handed back");
        shadowOf(rule).callOnActivityResult(request.requestCode, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(text(rule, R.id.tv_select_customer).contains("2"));

        // F85 and F86 show only with the paid cloud store, which stays unbought: their screens are
        // opened by name, as their callers open them.
        // F85: the self-register QR, the mini program's code of this company, drawn by the stand-in
        Activity register = open(new Intent(sale, AddCustomerActivity.class));
        await(() -> ((ImageView) register.findViewById(R.id.iv_wechat)).getDrawable() != null, "the self-register code");
        assertTrue(server.received("corp/corporation/wx/qr_code").get(0).contains("\"scene\""));
        click(register, R.id.tv_add_customer); // or added here by hand
        assertTrue(next(register) instanceof EditCustomerActivity);
        // F86: the invitation to bind WeChat: a wrong phone refused with the app's message, then the
        // invitation's code made for the customer's phone (no WeChat app here to share it to)
        Customer dan = new Gson().fromJson(server.records(corp, "crm/customer/customer").get(0), Customer.class);
        Activity invite = open(new Intent(sale, InvalidBindWeChatActivity.class).putExtra("customer", SerializeUtils.serialize(dan)));
        assertEquals("13933334444", text(invite, R.id.et_phone));
        type(invite, R.id.et_phone, "1393333");
        click(invite, R.id.tv_share);
        assertEquals(invite.getString(R.string.please_input_right_phone2), ShadowToast.getTextOfLatestToast());
        type(invite, R.id.et_phone, "13933335555");
        click(invite, R.id.tv_share);
        await(() -> !server.records(corp, "corp/wx_code").isEmpty(), "the invitation's code");
        assertTrue(server.received("corp/wx_code/encode_custom").get(0).contains("\"customerPhone\":\"13933335555\""));
    }
}
