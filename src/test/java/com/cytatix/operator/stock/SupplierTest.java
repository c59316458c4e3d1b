package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.widget.SettingEditItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Jobs I152-I160: from the purchase cart's supplier list two suppliers are added (one refused for
 * want of a company name), listed, opened and edited; one still owed money is refused deletion,
 * its balance is recharged and refunded and shows in its balance and finance flows, and part of
 * its debt is cleared; the other is deleted; a partner supplier's default supply price is set.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class SupplierTest extends StockDriver {

    @Test
    public void suppliersAreAddedEditedAndDeleted() {
        Activity warehouse = openWarehouse();
        warehouse.findViewById(R.id.select_customer_action_bar).findViewById(R.id.ll_center_onclick).performClick();
        Activity list = next(warehouse);
        assertTrue(list instanceof SupplierListActivity);

        // I153: a supplier without a company name is refused with the app's own message
        clickTitleRight(list, R.id.top_bar);
        Activity edit = next(list);
        assertTrue(edit instanceof EditSupplierActivity);
        clickTitleRight(edit, R.id.top_bar);
        assertEquals(edit.getString(R.string.please_input_company_name), ShadowToast.getTextOfLatestToast());
        typeItem(edit, R.id.sei_company_name, "Hangzhou Tea Co");
        typeItem(edit, R.id.sei_name, "Li Wei");
        typeItem(edit, R.id.sei_phone, "13900000001");
        clickTitleRight(edit, R.id.top_bar);
        await(edit::isFinishing, "the new supplier saved");

        clickTitleRight(list, R.id.top_bar);
        Activity edit2 = next(list);
        typeItem(edit2, R.id.sei_company_name, "Ningbo Paper Ltd");
        typeItem(edit2, R.id.sei_init_debt, "50");
        clickTitleRight(edit2, R.id.top_bar);
        await(edit2::isFinishing, "the second supplier saved");

        // I152: the list shows both
        awaitText(list, "Hangzhou Tea Co");
        awaitText(list, "Ningbo Paper Ltd");

        // I154: the detail of the first
        clickContaining(list.getWindow().getDecorView(), "Hangzhou Tea Co");
        Activity detail = next(list);
        assertTrue(detail instanceof SupplierDetailActivity);
        awaitText(detail, "Hangzhou Tea Co");
        awaitText(detail, "13900000001");

        // I153: edited from the detail's menu; the detail shows the new name
        clickTitleRight(detail, R.id.top_bar);
        clickContaining(popupShowing(detail.getString(R.string.edit)), detail.getString(R.string.edit));
        Activity edit3 = next(detail);
        assertEquals("Hangzhou Tea Co", ((SettingEditItem) edit3.findViewById(R.id.sei_company_name)).getEditText().getText().toString());
        typeItem(edit3, R.id.sei_company_name, "Hangzhou Green Tea Co");
        clickTitleRight(edit3, R.id.top_bar);
        returnResult(detail, edit3);
        awaitText(detail, "Hangzhou Green Tea Co");

        // I153: a supplier that is still owed money is not deleted, with the stand-in's message
        detail.finish();
        clickContaining(list.getWindow().getDecorView(), "Ningbo Paper Ltd");
        Activity owed = next(list);
        awaitText(owed, "50.00");
        clickTitleRight(owed, R.id.top_bar);
        clickContaining(popupShowing(owed.getString(R.string.delete)), owed.getString(R.string.delete));
        dialogShowing(owed, "This supplier still has a debt or balance and cannot be deleted");

        // I156: its balance is recharged (200) and partly refunded (80); I157: the balance flow shows both
        click(owed, R.id.ly_my_balance);
        Activity balance = next(owed);
        awaitText(balance, "0");
        click(balance, R.id.tv_recharge);
        Activity recharge = next(balance);
        type(recharge, R.id.et_money, "200");
        click(recharge, R.id.tv_ok);
        returnResult(balance, recharge);
        await(() -> "200.00".contentEquals(((TextView) balance.findViewById(R.id.tv_money)).getText()), "the balance after the recharge");
        click(balance, R.id.tv_refund);
        Activity refund = next(balance);
        type(refund, R.id.et_money, "80");
        click(refund, R.id.tv_ok);
        returnResult(balance, refund);
        await(() -> "120.00".contentEquals(((TextView) balance.findViewById(R.id.tv_money)).getText()), "the balance after the refund");
        // I155: both go through the supplier payment endpoint (the older pay screen, out of the build, posted there too)
        assertEquals(2, server.received("crm/supplier/gathering_or_refund").size());
        clickTitleRight(balance, R.id.top_bar);
        Activity flow = next(balance);
        awaitText(flow, "My refund");
        awaitText(flow, "-80.00");
        awaitText(flow, "My pay");
        awaitText(flow, "200.00");
        assertEquals("200.00", ((TextView) flow.findViewById(R.id.tv_total_income)).getText().toString()); // the flows' totals
        flow.finish();
        balance.finish();

        // I158: the supplier's finance flow shows what was posted
        click(owed, R.id.tv_finance_flow);
        Activity finance = next(owed);
        clickText(finance.getWindow().getDecorView(), finance.getString(R.string.financial_flow));
        awaitText(finance, "200.00");
        awaitText(finance, "-80.00");
        awaitText(finance.findViewById(R.id.tv_flow_date_end_debt), "50.00"); // the debt at the period's end
        finance.finish();

        // I159: 30 of the 50 owed is cleared; being less than owed, the app asks first; 20 stays owed
        click(owed, R.id.tv_clear_debt);
        Activity clear = next(owed);
        awaitText(clear, "50.00");
        type(clear, R.id.et_money, "30");
        click(clear, R.id.tv_confirm);
        dialogShowing(clear, clear.getString(R.string.less_clear_supplier_debt_no_order_hint)).findViewById(R.id.tv_right).performClick();
        returnResult(owed, clear);
        awaitText(owed, "20.00");
        com.cytatix.operator.sale.SalesCartTest.screenshot(owed, "supplier_detail"); // I154: the detail, to be looked at
        assertEquals(20.0, server.records(corpId, "crm/supplier").get(2).getAsJsonObject("tradeCollect").get("totalDebt").getAsDouble(), 0.001);

        // I153: the other is deleted after the app's confirmation, and goes from the list
        owed.finish();
        clickContaining(list.getWindow().getDecorView(), "Hangzhou Green Tea Co");
        Activity gone = next(list);
        awaitText(gone, "Hangzhou Green Tea Co");
        clickTitleRight(gone, R.id.top_bar);
        clickContaining(popupShowing(gone.getString(R.string.delete)), gone.getString(R.string.delete));
        dialogShowing(gone, gone.getString(R.string.have_order_delete_confirm)).findViewById(R.id.tv_right).performClick();
        await(gone::isFinishing, "the deleted supplier's detail to close");
        assertEquals(List.of("Default supplier", "Ningbo Paper Ltd"),
                server.records(corpId, "crm/supplier").stream().map(r -> r.get("companyName").getAsString()).collect(Collectors.toList()));

        // I160: a partner supplier (a company joined to this one) gets its default supply price: cost at 0.8 of its prices
        server.put(corpId, "crm/supplier", json("{companyName: 'Suzhou Partner Foods', supplierName: '', supplierStatus: 3,"
                + " supCorpId: 7002, stopStatus: 0, tradeCollect: {purchaseOrderCount: 0, purchaseAmount: 0, purchaseDebt: 0,"
                + " supplierBalance: 0, arrearDebt: 0, totalDebt: 0, uniProductNum: 0}}"));
        list.finish();
        warehouse.findViewById(R.id.select_customer_action_bar).findViewById(R.id.ll_center_onclick).performClick();
        Activity list2 = next(warehouse);
        clickContaining(list2.getWindow().getDecorView(), "Suzhou Partner Foods");
        Activity partner = next(list2);
        awaitText(partner, partner.getString(R.string.no_setting));
        click(partner, R.id.sji_supplier_offer_set);
        Activity price = next(partner);
        RecyclerView ratios = price.findViewById(R.id.rv_price_setting);
        await(() -> ratios.getChildCount() > 0, "the price ratios");
        ((EditText) ratios.getChildAt(0).findViewById(R.id.et_cost)).setText("0.8");
        click(price, R.id.tv_ok);
        returnResult(partner, price);
        awaitText(partner, partner.getString(R.string.have_set));
        assertEquals(0.8, server.records(corpId, "purchase/supply_setting").get(0).get("costRatio").getAsDouble(), 0.001);
    }
}
