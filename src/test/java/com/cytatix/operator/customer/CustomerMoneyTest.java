package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerBookTest.customerTab;
import static com.cytatix.operator.customer.CustomerBookTest.json;
import static com.cytatix.operator.customer.CustomerBookTest.pass;
import static com.cytatix.operator.customer.CustomerBookTest.row;
import static com.cytatix.operator.customer.CustomerBookTest.rowOrNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;


import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs F88, F72, F81-F83, F74, F75, F78 and F77 from the launcher against the backend stand-in: the customer settings turn
 * on the prepaid balance, finance flow and debt clearing and are kept; customer tags are turned on,
 * added and one deleted; a customer's balance is
 * topped up (paid and given) and partly refunded, the balance screen showing what the stand-in
 * worked out from the posted amounts, and the balance flow listing both; a second record of the
 * customer merged into the first, which takes over its debt and the order made for it, listed in its
 * history orders, with what it still owes in its debt flow, and with its payment in its statement.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class CustomerMoneyTest extends AppDriver {

    private static final String PHONE = "13800000002";

    @Test
    public void settingsAreKeptAndTheBalanceIsToppedUpAndRefunded() {
        long corp = CustomerBookTest.danHillsCompany(server, PHONE, "secret-2");
        server.put(corp, "crm/customer/customer", json("{customerId: 502, customerEntity: {customerId: 502,"
                + " customerName: 'Dan Hill Old', customerPhone: '13933330000', initialDebt: 50}, addressEntity: {}}"));
        server.put(corp, "crm/customer/customer", json("{customerId: 503, customerEntity: {customerId: 503,"
                + " customerName: 'Eve Stone', customerPhone: '13933336666'}, addressEntity: {}}"));
        // an order the old record was sold (checkout is the cart's job): 200 due, 120 paid
        server.put(corp, "order/sale_order", json("{orderId: 701, orderNum: 'XS701', customerId: 502, customerName: 'Dan Hill Old',"
                + " amount: 200, receivable: 200, received: 120, orderStatus: 0, createTime: " + System.currentTimeMillis() + "}"));
        Activity sale = loginWithPassword(PHONE, "secret-2");

        // F88: the three customer switches, saved and shown again on the next visit
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_customer_setting);
        Activity customerSettings = next(settings);
        assertTrue(customerSettings instanceof CustomerSettingActivity);
        // the loaded setting applied: with tags off the tag row reads "No open"
        await(() -> shows(customerSettings.getWindow().getDecorView(), customerSettings.getString(R.string.no_open)), "the setting's load");
        int[] switches = {R.id.sc_customer_balance, R.id.sc_customer_finance, R.id.sc_customer_clear_debt};
        for (int i = 0; i < switches.length; i++) {
            int bit = 1 << i;
            customerSettings.findViewById(switches[i]).performClick(); // a switch toggles, with no click listener
            // the next switch copies the setting the app holds: wait until the read back reached it
            await(() -> (DIProvider.getShopManager().getSaleManager().getCorporationSetting().customerFlag & bit) != 0,
                    "the saved setting read back");
        }
        assertEquals(3, server.received("corp/corporation/setting/update").size());
        customerSettings.finish();
        click(settings, R.id.sji_customer_setting);
        Activity again = next(settings);
        for (int id : new int[]{R.id.sc_customer_balance, R.id.sc_customer_finance, R.id.sc_customer_clear_debt}) {
            await(() -> ((CompoundButton) again.findViewById(id)).isChecked(), "a kept switch");
        }

        // F72: tags turned on, two added, one deleted
        click(again, R.id.sji_customer_tag);
        Activity tags = next(again);
        int saves = server.received("corp/corporation/setting/update").size();
        tags.findViewById(R.id.sc_customer_tag).performClick();
        await(() -> server.received("corp/corporation/setting/update").size() > saves, "the tag switch saved");
        RecyclerView tagList = tags.findViewById(R.id.rv_customer_tag);
        for (String name : new String[]{"VIP", "Walk-in"}) {
            await(() -> tags.findViewById(R.id.top_bar).isShown()
                    && ((SimpleActionBar) tags.findViewById(R.id.top_bar)).getRightRelativeLayout().isShown(), "the add button");
            ((SimpleActionBar) tags.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
            View form = dialogShowing(tags, tags.getString(R.string.add_customer_tag));
            ((TextView) form.findViewById(R.id.et_tag_name)).setText(name);
            ((TextView) form.findViewById(R.id.et_price_ratio)).setText("90");
            form.findViewById(R.id.tv_save).performClick();
            row(tagList, name);
        }
        // the dialog fills the company's first price type; the row names it
        String firstType = server.records(corp, "corp/product/setting").get(0).getAsJsonArray("priceTypeList")
                .get(0).getAsJsonObject().get("priceTypeName").getAsString();
        assertEquals(firstType + " × 90.00%", ((TextView) row(tagList, "VIP").findViewById(R.id.tv_tag_desc)).getText().toString());
        row(tagList, "Walk-in").findViewById(R.id.tv_delete).performClick();
        await(() -> !server.received("crm/customer_tag/used_customer_count").isEmpty(), "the tag's use");
        pass(100);
        View sure = dialogShowing(tags, tags.getString(R.string.confirm_delete1));
        clickText(sure, tags.getString(R.string.confirm_delete1));
        await(() -> rowOrNull(tagList, "Walk-in") == null, "the deleted tag gone");
        row(tagList, "VIP");
        assertEquals(1, server.records(corp, "crm/customer_tag").size());

        // F81: the prepaid balance from the customer's detail
        customerTab(sale);
        RecyclerView list = sale.findViewById(R.id.rv_customer);
        row(list, "Dan Hill").findViewById(R.id.body).performClick();
        Activity detail = next(sale);
        await(() -> detail.findViewById(R.id.rl_balance).isShown(), "the balance row");
        click(detail, R.id.rl_balance);
        Activity balance = next(detail);
        assertTrue(balance instanceof CustomerBalanceActivity);
        await(() -> !server.received("crm/customer/customer/finance").isEmpty(), "the balance's load");
        pass(100);
        assertEquals(0, amount(balance, R.id.tv_money), 0.001);

        // F82: a top-up of 100 paid and 20 given
        click(balance, R.id.tv_recharge);
        Activity recharge = next(balance);
        await(() -> !server.received("corp/pay_type/query/list").isEmpty()
                || !server.received("corp/pay_type/query/all").isEmpty(), "the pay types");
        pass(100);
        type(recharge, R.id.et_money, "100");
        type(recharge, R.id.et_give, "20");
        com.cytatix.operator.sale.SalesCartTest.screenshot(recharge, "balance_topup"); // F82's rows, to be looked at
        ((SimpleActionBar) recharge.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        returnResult(balance, recharge);
        await(() -> amount(balance, R.id.tv_money) == 120, "the topped-up balance");
        assertEquals(20, amount(balance, R.id.tv_give), 0.001);
        assertEquals(100, amount(balance, R.id.tv_real_charge), 0.001);
        com.cytatix.operator.sale.SalesCartTest.screenshot(balance, "balance"); // F82's balance, to be looked at

        // F82: a refund of 30 paid
        click(balance, R.id.tv_refund);
        Activity refund = next(balance);
        pass(100);
        type(refund, R.id.et_money, "30");
        ((SimpleActionBar) refund.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        returnResult(balance, refund);
        await(() -> amount(balance, R.id.tv_money) == 90, "the balance after the refund");
        assertEquals(70, amount(balance, R.id.tv_real_charge), 0.001);

        // F83: the balance flow lists the top-up's two parts and the refund
        ((SimpleActionBar) balance.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity flow = next(balance);
        RecyclerView flows = flow.findViewById(R.id.rv_balance_flow);
        row(flows, flow.getString(R.string.customer_refund));
        row(flows, flow.getString(R.string.customer_recharge));
        assertEquals(3, flows.getAdapter().getItemCount());
        TextView refunded = row(flows, flow.getString(R.string.customer_refund)).findViewById(R.id.tv_expense);
        assertEquals(-30, Double.parseDouble(refunded.getText().toString().replaceAll("[^0-9.-]", "")), 0.001);

        // F74: the old record merged into Dan's from its edit screen; Dan takes over its debt
        flow.finish();
        balance.finish();
        detail.finish();
        row(list, "Dan Hill Old").findViewById(R.id.body).performClick();
        Activity old = next(sale);
        await(() -> "Dan Hill Old".equals(text(old, R.id.tv_user_name)), "the old record's detail");
        ((SimpleActionBar) old.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity edit = next(old);
        click(edit, R.id.tv_merge);
        Activity choose = next(edit);
        // Eve tapped first and her dialog cancelled: the merge goes to the customer picked next
        row(choose.findViewById(R.id.rv_customer), "Eve Stone").findViewById(R.id.body).performClick();
        dialogShowing(choose, "Eve Stone").findViewById(R.id.tv_left).performClick();
        row(choose.findViewById(R.id.rv_customer), "Dan Hill").findViewById(R.id.body).performClick();
        View merge = dialogShowing(choose, "Dan Hill");
        merge.findViewById(R.id.iv_agree).performClick();
        merge.findViewById(R.id.tv_right).performClick();
        returnResult(edit, choose);
        await(edit::isFinishing, "the edit screen closed after the merge");
        assertEquals(1, server.received("crm/customer_modify/merge").size());
        assertEquals(501, json(server.received("crm/customer_modify/merge").get(0)).get("toCustomerId").getAsLong());
        pass(600);
        CustomerBookTest.search(sale, "Dan");
        await(() -> rowOrNull(list, "Dan Hill Old") == null, "the merged record gone from the list");
        row(list, "Dan Hill").findViewById(R.id.body).performClick();
        Activity dan = next(sale);
        await(() -> amount(dan, R.id.tv_total_debt) == 130, "Dan's debt with the merged record's and its order's");
        assertEquals(90, amount(dan, R.id.tv_balance), 0.001);

        // F75: the order made for the merged record is among Dan's history orders
        click(dan, R.id.sji_history_order);
        Activity history = next(dan);
        RecyclerView orders = history.findViewById(R.id.rv_order);
        await(() -> CustomerBookTest.rowWith(orders, "XS701") != null, "the order in the history");

        // F78: the debt flow shows the initial debt and what the order still owes
        history.finish();
        click(dan, R.id.rl_order_debt);
        Activity debts = next(dan);
        RecyclerView debtRows = debts.findViewById(R.id.rv_debt_flow);
        row(debtRows, debts.getString(R.string.init_debt));
        TextView owed = row(debtRows, "XS701").findViewById(R.id.tv_expense);
        assertEquals(80, Double.parseDouble(owed.getText().toString().replaceAll("[^0-9.-]", "")), 0.001);

        // F77: the statement lists the order: what was due on it and what was paid
        debts.finish();
        click(dan, R.id.tv_finance_flow);
        Activity statement = next(dan);
        RecyclerView statementRows = statement.findViewById(R.id.rv_reconciliation);
        await(() -> CustomerBookTest.rowWith(statementRows, "XS701") != null, "the order in the statement");
        assertEquals(2, statementRows.getAdapter().getItemCount()); // what was due, and what was paid
    }

    /** The amount a screen's view shows (without currency sign or grouping). */
    private static double amount(Activity a, int id) {
        String s = text(a, id).replaceAll("[^0-9.-]", "");
        return s.isEmpty() ? Double.NaN : Double.parseDouble(s);
    }
}
