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
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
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
 * Jobs G90-G93: a point rule is added and edited (the rule list is opened as the web page's bridge
 * opens it), and a customer's points are adjusted from its detail and seen in the point detail.
 */
@Config(qualifiers = "w400dp-h2400dp") // a tall phone: the screens' lists get room
public class PointsTest extends AppDriver {

    private static final String PHONE = "13800000032";

    @Test
    public void pointRulesAndCustomerPoints() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "crm/customer/customer", JsonParser.parseString(
                "{customerId: 7101, customerEntity: {customerId: 7101, customerName: 'Bob Stores'}}").getAsJsonObject());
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
        topBarRight(points);
        Activity adjust = next(points);
        type(adjust, R.id.et_points, "50");
        ((MultiLineEditTextView) adjust.findViewById(R.id.et_remark)).setText("Opening gift");
        topBarRight(adjust);
        await(adjust::isFinishing, "the adjustment saved");
        resume(points);
        row(points.findViewById(R.id.rv_recycler), "Opening gift");
        await(() -> "50".contentEquals(((TextView) points.findViewById(R.id.tv_points_balance)).getText()), "the balance");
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
