package com.cytatix.operator.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FundsTest extends AppDriver {

    private static final String PHONE = "13800000021";

    @SuppressWarnings("unchecked")
    void dump() {
        try {
            java.lang.reflect.Field f = server.getClass().getDeclaredField("received");
            f.setAccessible(true);
            for (String[] r : new java.util.ArrayList<>((java.util.List<String[]>) f.get(server))) System.out.println("FUND POST " + r[0] + " " + (r[1].length() > 300 ? r[1].substring(0, 300) : r[1]));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void explore() {
        try {
            run();
        } finally {
            dump();
        }
    }

    void run() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'Main Store', storeStatus: 0}").getAsJsonObject());
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 2); // the bill setting that shows the fund screen's pay tab
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        // L208: pay types, from settings -> sale settings
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_sale_order_setting);
        Activity saleSetting = next(settings);
        click(saleSetting, R.id.sji_receive_money_way);
        Activity payTypes = next(saleSetting);
        for (String name : new String[]{"Cash", "Bank transfer"}) {
            rightOfTopBar(payTypes);
            View dialog = dialogShowing(payTypes, payTypes.getString(R.string.add_new_receive_way));
            ((TextView) dialog.findViewById(R.id.et_content)).setText(name);
            dialog.findViewById(R.id.tv_ok).performClick();
            await(() -> shows(payTypes.getWindow().getDecorView(), name), "pay type " + name + " listed");
            clickText(payTypes.getWindow().getDecorView(), name); // enables it
            await(() -> server.received("corp/pay_type/update").size() > 0 && server.received("corp/pay_type/update").get(server.received("corp/pay_type/update").size() - 1).contains(name), "enabling " + name);
        }
        System.out.println("FUND paytypes done");
        payTypes.finish();
        saleSetting.finish();
        settings.finish();

        // L204: record an expense with a new expense type and the pay type Cash
        click(sale, R.id.tv_fund);
        Activity fund = next(sale);
        await(() -> !server.received("flow/financeflow/search/merge/param").isEmpty(), "the fund list");
        Activity add = openAddFlow(fund);
        recordFlow(add, null, "Rent", "250", "Cash");
        returnResult(fund, add);
        System.out.println("FUND expense saved " + server.received("flow/financeflow/save_custom_flow"));
        add = openAddFlow(fund);
        recordFlow(add, add.getString(R.string.income), "Consulting", "400", "Bank transfer");
        returnResult(fund, add);
        System.out.println("FUND income saved " + server.received("flow/financeflow/save_custom_flow"));

        // L203: the tabs list them
        View all = page(fund, AllFlowFragment.class);
        await(() -> listShows(all, R.id.rv_record, "Consulting") && listShows(all, R.id.rv_record, "Rent"), "both flows in all flows");
        assertEquals("400.00", ((TextView) all.findViewById(R.id.tv_income_money)).getText().toString());
        assertEquals("250.00", ((TextView) all.findViewById(R.id.tv_expense_money)).getText().toString());
        clickText(fund.findViewById(R.id.common_tab_layout), fund.getString(R.string.receive));
        View income = page(fund, IncomeFlowFragment.class);
        pull(income);
        await(() -> listShows(income, R.id.rv_income_flow, "400.00"), "the income in income flows");
        assertFalse(listShows(income, R.id.rv_income_flow, "-250.00"));
        clickText(fund.findViewById(R.id.common_tab_layout), fund.getString(R.string.pay));
        View pay = page(fund, PayFlowFragment.class);
        pull(pay);
        await(() -> listShows(pay, R.id.rv_income_flow, "-250.00"), "the expense in pay flows");
        assertFalse(listShows(pay, R.id.rv_income_flow, "400.00"));
        System.out.println("FUND tabs done");
    }

    /** Pulls the page's list down to refresh it. */
    private static void pull(View page) {
        find(page, SmartRefreshLayout.class).autoRefresh();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The first view of type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the fund screen's page of type, once shown. */
    private static View page(Activity fund, Class<? extends Fragment> type) {
        View[] out = new View[1];
        await(() -> {
            for (Fragment g : ((FragmentActivity) fund).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(g) && g.isVisible() && g.getView() != null) out[0] = g.getView();
            }
            return out[0] != null;
        }, type.getSimpleName());
        return out[0];
    }

    /** Whether the list under root shows text in one of its rows (laid out at a phone's size first). */
    private static boolean listShows(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        if (rv.getHeight() < 200) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
        }
        return shows(rv, text);
    }

    private Activity openAddFlow(Activity fund) {
        click(fund, R.id.iv_add_fund);
        Activity add = next(fund);
        await(() -> shows(add.getWindow().getDecorView(), "+"), "the type tags");
        return add;
    }

    /** On the add-flow screen: the tab, a new type added through the "+" tag and picked, the amount, the pay type, save. */
    private static void recordFlow(Activity add, String tab, String type, String amount, String payType) {
        if (tab != null) clickText(add.getWindow().getDecorView(), tab);
        clickText(add.getWindow().getDecorView(), "+");
        View dialog = dialogShowing(add, add.getString(tab == null ? R.string.add_expenditure_type : R.string.add_income_type));
        ((TextView) dialog.findViewById(R.id.et_content)).setText(type);
        dialog.findViewById(R.id.tv_affirm).performClick();
        clickText(add.getWindow().getDecorView(), type);
        type(add, R.id.et_amount, amount);
        assertTrue(add.findViewById(R.id.tv_save).isEnabled());
        click(add, R.id.tv_pay_type);
        clickText(dialogShowing(add, payType), payType);
        assertEquals(payType, text(add, R.id.tv_pay_type));
        click(add, R.id.tv_save);
    }

    static void dumpViews(View v, String ind) {
        System.out.println("FUND V " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpViews(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static void rightOfTopBar(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
