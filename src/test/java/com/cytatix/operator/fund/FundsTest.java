package com.cytatix.operator.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.utils.LanguageUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs L203-L209 (funds), from the launcher against the backend stand-in. */
public class FundsTest extends FundDriver {

    private static final String PHONE = "13800000021";

    /**
     * L203-L209: pay types made and enabled in settings, an expense and an income recorded with new
     * types through the fund screen, listed in its three tabs with their totals; a flow's detail
     * confirmed and deleted; recording without an amount refused; flow types added, renamed,
     * deleted (one in use kept); a receipt's print preview; the currency changed.
     */
    @Test
    public void fundsRecordedListedAndManaged() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'Main Store', storeStatus: 0}").getAsJsonObject());
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 2); // the bill setting that shows the fund screen's pay tab
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = loginWithPassword(PHONE, "secret-1");

        // L208: pay types, from settings -> sale settings
        Activity settings = openSettings(sale);
        Activity saleSetting = openSaleSettings(settings);
        click(saleSetting, R.id.sji_receive_money_way);
        Activity payTypes = next(saleSetting);
        for (String name : new String[]{"Cash", "Bank transfer"}) {
            rightOfTopBar(payTypes);
            View dialog = dialogShowing(payTypes, payTypes.getString(R.string.add_new_receive_way));
            ((TextView) dialog.findViewById(R.id.et_content)).setText(name);
            dialog.findViewById(R.id.tv_ok).performClick();
            await(() -> shows(payTypes.getWindow().getDecorView(), name), "pay type " + name + " listed");
            clickText(payTypes.getWindow().getDecorView(), name); // enables it
            await(() -> {
                List<String> updates = server.received("corp/pay_type/update");
                return !updates.isEmpty() && updates.get(updates.size() - 1).contains("\"payTypeStatus\":1") && updates.get(updates.size() - 1).contains(name);
            }, "enabling " + name);
        }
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
        add = openAddFlow(fund);
        recordFlow(add, add.getString(R.string.income), "Consulting", "400", "Bank transfer");
        returnResult(fund, add);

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
        String rentNo = server.records(corp, "flow/financeflow").get(0).get("orderNum").getAsString(); // its flow number
        assertTrue(((TextView) rowChild(pay.findViewById(R.id.rv_income_flow), "-250.00", R.id.tv_order_number)).getText().toString().startsWith(rentNo + " "));

        // L206: a flow's detail opens, is confirmed and deleted
        clickText(fund.findViewById(R.id.common_tab_layout), fund.getString(R.string.collect));
        clickRow(all, R.id.rv_record, "Rent");
        Activity detail = next(fund);
        await(() -> "-250.00".equals(text(detail, R.id.tv_money)), "the flow's amount");
        assertEquals("Cash", text(detail, R.id.tv_pay_type));
        click(detail, R.id.tv_collection_confirmation);
        clickText(dialogShowing(detail, detail.getString(R.string.collection_confirmation_hint)), detail.getString(R.string.confirm));
        await(() -> "Ann".equals(text(detail, R.id.tv_confirmor)), "the confirmer");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_collection_confirmation).getVisibility());
        assertEquals(detail.getString(R.string.invalid), text(detail, R.id.tv_print));
        click(detail, R.id.tv_print);
        clickText(dialogShowing(detail, detail.getString(R.string.flow_invalid_confirm_hint)), detail.getString(R.string.sure_obsolete));
        returnResult(fund, detail);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> !listShows(all, R.id.rv_record, "Rent"), "the deleted flow gone");
        assertTrue(listShows(all, R.id.rv_record, "Consulting"));

        // mistake: no amount, no flow
        Activity add2 = openAddFlow(fund);
        clickText(add2.getWindow().getDecorView(), "Rent");
        assertFalse("save is refused without an amount", add2.findViewById(R.id.tv_save).isEnabled());
        assertEquals(add2.getString(R.string.plz_input_expenditure_type), ((TextView) add2.findViewById(R.id.et_amount)).getHint().toString());
        // the payee picker opens on suppliers for an expense; the client tab turns it to the clients
        click(add2, R.id.ll_target);
        View picker = dialogShowing(add2, add2.getString(R.string.supplier));
        clickText(picker.findViewById(R.id.tab_layout), add2.getString(R.string.client));
        assertEquals(0, ((ViewPager) picker.findViewById(R.id.vp_list)).getCurrentItem());
        picker.findViewById(R.id.iv_cancel).performClick();
        // the payee picker, opened on suppliers, is made again on them when its screen turns (is recreated) while it is shown
        org.robolectric.android.controller.ActivityController<AddFlowActivity> turning =
                Robolectric.buildActivity(AddFlowActivity.class, add2.getIntent()).setup();
        await(() -> shows(turning.get().getWindow().getDecorView(), "+"), "the type tags");
        click(turning.get(), R.id.ll_target);
        dialogShowing(turning.get(), add2.getString(R.string.supplier));
        Activity turned = turning.recreate().get();
        View turnedPicker = dialogShowing(turned, add2.getString(R.string.supplier));
        assertEquals(1, ((ViewPager) turnedPicker.findViewById(R.id.vp_list)).getCurrentItem());
        turning.pause().stop().destroy();

        // L205: flow types are listed, added, renamed and deleted (one in use stays)
        click(add2, R.id.iv_type);
        Activity types = next(add2);
        View typeList = types.findViewById(R.id.rv_list);
        await(() -> listShows(typeList, R.id.rv_list, "Rent"), "the expense type");
        rightOfTopBar(types);
        View addType = dialogShowing(types, types.getString(R.string.add_expenditure_type));
        ((TextView) addType.findViewById(R.id.et_content)).setText("Utilities");
        addType.findViewById(R.id.tv_affirm).performClick();
        await(() -> listShows(typeList, R.id.rv_list, "Utilities"), "the added type");
        clickText(typeList, "Utilities");
        View rename = dialogShowing(types, types.getString(R.string.modify_expenditure_type));
        ((TextView) rename.findViewById(R.id.et_content)).setText("Water");
        rename.findViewById(R.id.tv_affirm).performClick();
        await(() -> listShows(typeList, R.id.rv_list, "Water") && !listShows(typeList, R.id.rv_list, "Utilities"), "the renamed type");
        deleteType(types, typeList, "Water");
        clickText(types.findViewById(R.id.common_tab_layout), types.getString(R.string.income));
        await(() -> listShows(typeList, R.id.rv_list, "Consulting"), "the income type");
        rowChild(typeList, "Consulting", R.id.tv_del).performClick();
        await(() -> types.getString(R.string.the_flow_type_unable_to_delete).equals(ShadowToast.getTextOfLatestToast()), "the type in use kept");
        assertTrue(listShows(typeList, R.id.rv_list, "Consulting"));
        types.finish();
        add2.finish();

        // L207: a sale receipt's print preview (the receipt flow of a customer's payment is put in)
        JsonObject receiptFlow = server.put(corp, "flow/financeflow", JsonParser.parseString("{financeId: '', financeType: 1, flowType: 1, bizType: 1, amount: 120, "
                + "payTypeId: 1010, payTypeName: 'Cash', customerName: 'Bob', orderNum: 'XS0001', confirmStatus: 0, isAllowChangePayType: 1, payTime: "
                + System.currentTimeMillis() + "}").getAsJsonObject());
        pull(all);
        clickRow(all, R.id.rv_record, "Bob");
        Activity receipt = next(fund);
        await(() -> "120.00".equals(text(receipt, R.id.tv_money)), "the receipt's amount");
        // L206: a flow whose pay type the server allows to change takes another one in its detail
        assertTrue("the pay type row takes taps", receipt.findViewById(R.id.ll_pay_type).isClickable());
        click(receipt, R.id.ll_pay_type);
        clickText(dialogShowing(receipt, receipt.getString(R.string.choose_receive_type)), "Bank transfer");
        await(() -> "Bank transfer".equals(text(receipt, R.id.tv_pay_type)), "the changed pay type");
        await(() -> shadowOf(receipt).getResultCode() == Activity.RESULT_OK, "the pay type saved"); // the name shows before the save's answer
        assertTrue(server.received("flow/financeflow/update").get(0).contains("Bank transfer"));
        click(receipt, R.id.tv_print_preview);
        Activity preview = next(receipt);
        WebView web = find(preview.findViewById(R.id.fragment_webview), WebView.class);
        String flowId = receiptFlow.get("financeId").getAsString();
        await(() -> shadowOf(web).getLastLoadedUrl() != null, "the preview page");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://print.prod-host.example/") && url.contains("kp-receipt") && url.contains("key=" + flowId));
        preview.finish();
        receipt.finish();

        // L209: the currency
        Activity settings2 = openSettings(sale);
        click(settings2, R.id.sji_more_setting);
        Activity more = next(settings2);
        click(more, R.id.sji_currency);
        Activity currency = next(more);
        clickText(currency.findViewById(R.id.rv_number_decimal), currency.getString(R.string.currency_usd));
        rightOfTopBar(currency);
        await(() -> server.received("corp/corporation/setting/update").stream().anyMatch(b -> b.contains("\"currencyType\":1")), "the currency saved");
        Activity loading = next(currency);
        assertTrue(loading instanceof DataLoadingActivity);
        assertEquals("$", LanguageUtil.getCurrencySymbol());
        // the currency kept when its screen is saved again without a new pick
        Activity settings3 = openSettings(next(loading));
        click(settings3, R.id.sji_more_setting);
        Activity more2 = next(settings3);
        click(more2, R.id.sji_currency);
        Activity currency2 = next(more2);
        rightOfTopBar(currency2);
        Activity loading2 = next(currency2);
        assertTrue(loading2 instanceof DataLoadingActivity);
        List<String> updates = server.received("corp/corporation/setting/update");
        assertTrue(updates.get(updates.size() - 1), updates.get(updates.size() - 1).contains("\"currencyType\":1"));
        assertEquals("$", LanguageUtil.getCurrencySymbol());
        // the dong, the last currency of the list, shows its own symbol once saved (from the main
        // screen the loading opens: a start left pending would be taken for the next screen's)
        Activity settings4 = openSettings(next(loading2));
        click(settings4, R.id.sji_more_setting);
        Activity more3 = next(settings4);
        click(more3, R.id.sji_currency);
        Activity currency3 = next(more3);
        View currencies = currency3.findViewById(R.id.rv_number_decimal);
        scrollTo(currencies, currency3.getString(R.string.currency_vnd));
        clickText(currencies, currency3.getString(R.string.currency_vnd));
        rightOfTopBar(currency3);
        await(() -> server.received("corp/corporation/setting/update").stream().anyMatch(b -> b.contains("\"currencyType\":15")), "the dong saved");
        assertTrue(next(currency3) instanceof DataLoadingActivity);
        assertEquals("\u20ab", LanguageUtil.getCurrencySymbol());
    }

    /** Deletes the flow type name from the type list, confirmed. */
    private static void deleteType(Activity types, View typeList, String name) {
        rowChild(typeList, name, R.id.tv_del).performClick();
        clickText(dialogShowing(types, types.getString(R.string.del_flow_type)), types.getString(R.string.confirm));
        await(() -> !listShows(typeList, R.id.rv_list, name), "the type " + name + " deleted");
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

    /** From the fund screen: the add button, until the add-flow screen shows its type tags. */
    private static Activity openAddFlow(Activity fund) {
        click(fund, R.id.iv_add_fund);
        Activity add = next(fund);
        await(() -> shows(add.getWindow().getDecorView(), "+"), "the type tags");
        return add;
    }
}
