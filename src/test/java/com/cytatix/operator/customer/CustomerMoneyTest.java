package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerBookTest.customerTab;
import static com.cytatix.operator.customer.CustomerBookTest.json;
import static com.cytatix.operator.customer.CustomerBookTest.pass;
import static com.cytatix.operator.customer.CustomerBookTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs F88 and F81-F83 from the launcher against the backend stand-in: the customer settings turn
 * on the prepaid balance, finance flow and debt clearing and are kept; a customer's balance is
 * topped up (paid and given) and partly refunded, the balance screen showing what the stand-in
 * worked out from the posted amounts, and the balance flow listing both.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CustomerMoneyTest extends AppDriver {

    private static final String PHONE = "13800000002";

    @Test
    public void settingsAreKeptAndTheBalanceIsToppedUpAndRefunded() {
        long corp = server.registerCompany(PHONE, "secret-2", "Acme Trading", "Ann");
        JsonObject productSetting = server.records(corp, "corp/product/setting").get(0); // the company's one price
        productSetting.add("priceTypeList", JsonParser.parseString("[{priceTypeId: 1, priceTypeName: 'Retail',"
                + " priceTypeStatus: 1}]"));
        server.put(corp, "corp/product/setting", productSetting);
        server.put(corp, "corp/pay_type", json("{payTypeName: 'Cash', payTypeStatus: 1, payTypeCode: 1}"));
        server.put(corp, "crm/customer/customer", json("{customerId: 501, customerEntity: {customerId: 501,"
                + " customerName: 'Dan Hill', customerPhone: '13933334444'}, addressEntity: {}}"));
        Activity sale = loginWithPassword(PHONE, "secret-2");

        // F88: the three customer switches, saved and shown again on the next visit
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_customer_setting);
        Activity customerSettings = next(settings);
        assertTrue(customerSettings instanceof CustomerSettingActivity);
        await(() -> !server.received("corp/corporation/setting/list").isEmpty(), "the setting's load");
        pass(100);
        for (int id : new int[]{R.id.sc_customer_balance, R.id.sc_customer_finance, R.id.sc_customer_clear_debt}) {
            int loads = server.received("corp/corporation/setting/list").size();
            customerSettings.findViewById(id).performClick(); // a switch toggles, with no click listener
            await(() -> server.received("corp/corporation/setting/list").size() > loads, "the saved setting read back");
            pass(100);
        }
        assertEquals(3, server.received("corp/corporation/setting/update").size());
        customerSettings.finish();
        click(settings, R.id.sji_customer_setting);
        Activity again = next(settings);
        for (int id : new int[]{R.id.sc_customer_balance, R.id.sc_customer_finance, R.id.sc_customer_clear_debt}) {
            await(() -> ((CompoundButton) again.findViewById(id)).isChecked(), "a kept switch");
        }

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
        ((SimpleActionBar) recharge.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        returnResult(balance, recharge);
        await(() -> amount(balance, R.id.tv_money) == 120, "the topped-up balance");
        assertEquals(20, amount(balance, R.id.tv_give), 0.001);
        assertEquals(100, amount(balance, R.id.tv_real_charge), 0.001);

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
    }

    /** The amount a screen's view shows (without currency sign or grouping). */
    private static double amount(Activity a, int id) {
        String s = text(a, id).replaceAll("[^0-9.-]", "");
        return s.isEmpty() ? Double.NaN : Double.parseDouble(s);
    }
}
