package com.cytatix.operator.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.point.PointRuleListActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Jobs G90-G93, G95-G97: a point rule is added and edited (the rule list is opened as the web
 * page's bridge opens it), a customer's points are adjusted from its detail and seen in the point
 * detail; the rebates that the company's shared QR codes earned (put in as the mini-program's
 * orders earn them) list their customer with its unfinished sum, its rebate orders are listed and
 * one is settled. The rebate screen's drawer row needs the paid cloud store: the test begins at it.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class PointsTest extends AppDriver {

    private static final String PHONE = "13800000032";

    @Test
    public void pointRulesAndCustomerPoints() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "crm/customer/customer", JsonParser.parseString(
                "{customerId: 7101, customerEntity: {customerId: 7101, customerName: 'Bob Stores'}}").getAsJsonObject());
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpPlugin", 1 << 10); // the paid points plugin, bought
        server.put(corp, "corp/corporation", company);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        // G90, G91: the rule list (the web bridge's PointRuleListActivity.start), add, then edit
        Activity rules = open(new Intent(sale, PointRuleListActivity.class));
        topBarRight(rules);
        Activity add = next(rules);
        type(add, R.id.et_rule_name, "Tea lovers");
        type(add, R.id.et_point, "1");
        type(add, R.id.et_price, "10");
        click(add, R.id.tv_save);
        await(add::isFinishing, "the new rule saved");
        resume(rules);
        View row = row(rules.findViewById(R.id.rv_recycler), "Tea lovers");
        row.findViewById(R.id.ll_more).performClick();
        ShadowLooper.idleMainLooper();
        clickText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), rules.getString(R.string.edit));
        Activity edit = next(rules);
        await(() -> "Tea lovers".contentEquals(((TextView) edit.findViewById(R.id.et_rule_name)).getText()), "the rule in its form");
        type(edit, R.id.et_rule_name, "Tea fans");
        type(edit, R.id.et_point, "2");
        click(edit, R.id.tv_save);
        await(edit::isFinishing, "the edited rule saved");
        resume(rules);
        row(rules.findViewById(R.id.rv_recycler), "Tea fans");
        List<JsonObject> stored = server.records(corp, "salesbooster/point/rule");
        assertEquals(1, stored.size());
        assertEquals("Tea fans", stored.get(0).get("ruleName").getAsString());
        assertEquals(2, stored.get(0).get("point").getAsLong());

        // G92, G93: the customer's detail, its points, an adjustment of 50, seen in the detail
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(sale.findViewById(R.id.rv_customer), "Bob Stores").findViewById(R.id.body).performClick();
        Activity detail = next(sale);
        click(detail, R.id.sji_customer_point);
        Activity points = next(detail);
        await(() -> !server.received("salesbooster/point/customer/detail_list").isEmpty(), "the point detail's list on its first opening");
        topBarRight(points);
        Activity adjust = next(points);
        type(adjust, R.id.et_points, "50");
        ((MultiLineEditTextView) adjust.findViewById(R.id.et_remark)).setText("Opening gift");
        topBarRight(adjust);
        await(adjust::isFinishing, "the adjustment saved");
        resume(points);
        row(points.findViewById(R.id.rv_recycler), "Opening gift");
        await(() -> "50".contentEquals(((TextView) points.findViewById(R.id.tv_points_balance)).getText()), "the balance");
        await(() -> "50".equals(((SettingJumpItem) detail.findViewById(R.id.sji_customer_point)).getValue()), "the customer's points in its detail");

        // G95: the rebate customers, with the sum not yet paid out
        long now = System.currentTimeMillis();
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "marketing/marketing/qrcode_rebate", JsonParser.parseString(
                "{customerId: 7101, orderNum: 'XS1001', money: 24.75, followName: 'Ann', createTime: " + (now - 60_000) + "}").getAsJsonObject());
        server.put(corp, "marketing/marketing/qrcode_rebate", JsonParser.parseString(
                "{customerId: 7101, orderNum: 'XS1002', money: 8, followName: 'Ann', createTime: " + now + "}").getAsJsonObject());
        Activity rebates = open(new Intent(sale, ShareBenefitManagerActivity.class));
        String unpaid = rebates.getString(R.string.wait_to_share_benefit, "32.75");
        await(() -> unpaid.contentEquals(((TextView) rebates.findViewById(R.id.tv_wait_share_benefit)).getText()), "the unpaid rebates");
        View customer = row(rebates.findViewById(R.id.recycler_view), "Bob Stores");
        assertTrue(shows(customer, unpaid));

        // G96: its rebate orders; one chosen
        customer.findViewById(R.id.tv_clear_debt).performClick();
        Activity debts = next(rebates);
        row(debts.findViewById(R.id.rv_list), "XS1002");
        com.cytatix.operator.sale.SalesCartTest.screenshot(debts, "rebate_orders"); // the rebate orders' rows, to be looked at
        row(debts.findViewById(R.id.rv_list), "XS1001").findViewById(R.id.ll_root).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(debts.getString(R.string.choose_wait_to_share_benefit, "24.75"), text(debts, R.id.tv_wait_rebate));

        // G97: settled with the chosen sum; the list then holds only the other one unpaid
        click(debts, R.id.tv_next);
        Activity settle = next(debts);
        await(() -> "Cash".contentEquals(((TextView) settle.findViewById(R.id.tv_type)).getText()), "the pay type");
        assertEquals("24.75", text(settle, R.id.et_money));
        click(settle, R.id.tv_save);
        returnResult(debts, settle);
        returnResult(rebates, debts);
        String left = rebates.getString(R.string.wait_to_share_benefit, "8.0");
        await(() -> left.contentEquals(((TextView) rebates.findViewById(R.id.tv_wait_share_benefit)).getText()), "the rebate left unpaid");
        JsonObject paid = server.records(corp, "marketing/marketing/rebate_pay").get(0);
        assertEquals(24.75, paid.get("realPayAmount").getAsDouble(), 0.001);
        assertEquals(1, paid.get("rebateCount").getAsInt());
    }

    private static void topBarRight(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen comes back to the front (its onResume reloads). */
    private static void resume(Activity a) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnResume(a);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the list row that shows text, and returns it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, "a row showing " + text);
        return found[0];
    }
}
