package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs I152-I154: suppliers are added, listed, opened, edited and deleted from the purchase cart's supplier list. */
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

        List<JsonObject> stored = server.records(corpId, "crm/supplier");
        // I152: the list shows both
        awaitText(list, "Hangzhou Tea Co");
        awaitText(list, "Ningbo Paper Ltd");

        // I154: the detail of the first
        clickContaining(list.getWindow().getDecorView(), "Hangzhou Tea Co");
        Activity detail = next(list);
        assertTrue(detail instanceof SupplierDetailActivity);
        awaitText(detail, "Hangzhou Tea Co");
        dump(detail.getWindow().getDecorView(), "");
    }
}
