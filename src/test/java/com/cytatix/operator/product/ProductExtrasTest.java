package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.SettingEditItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Product jobs around a product added with more than the basics: H113 (opening stock in each of
 * the company's two warehouses).
 */
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
public class ProductExtrasTest extends AppDriver {

    private static final String PHONE = "13800000026";
    private static final String PASSWORD = "secret-26";

    @Test
    public void aProductIsAddedWithItsExtras() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        long main = warehouse(corp, "Main store");
        long east = warehouse(corp, "East depot");
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        click(sale, R.id.tv_product);
        Activity list = next(sale);

        click(list, R.id.iv_add);
        Activity add = next(list);
        TextView unitField = ((SettingEditItem) add.findViewById(R.id.sei_unit)).getEditText();
        await(() -> unitField.getText().length() > 0, "the new product's form");
        type(add, R.id.et_product_name, "Jasmine Tea");
        unitField.setText("Box");
        RecyclerView prices = add.findViewById(R.id.rv_price);
        await(() -> prices.getChildCount() > 0, "the price rows");
        ((TextView) prices.getChildAt(0).findViewById(R.id.et_price)).setText("30");

        // H113: opening stock of 8 in the main store and 3 in the east depot
        click(add, R.id.et_stock_number);
        Activity stock = next(add);
        RecyclerView rows = stock.findViewById(R.id.recycler);
        await(() -> rows.getChildCount() == 2, "a row for each warehouse");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ((TextView) row.findViewById(R.id.et_simple_stock)).setText(shows(row, "Main store") ? "8" : "3");
        }
        TextView total = stock.findViewById(R.id.tv_total_stock);
        await(() -> total.getText().toString().contains("11Box"), "the total stock");
        stock.onBackPressed();
        returnResult(add, stock);
        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the saved product's screen to close");

        JsonObject tea = server.records(corp, "product/product_v2").get(0);
        JsonArray stocks = tea.getAsJsonArray("stocks");
        assertEquals(2, stocks.size());
        for (int i = 0; i < stocks.size(); i++) {
            JsonObject s = stocks.get(i).getAsJsonObject();
            assertEquals(s.get("warehouseId").getAsLong() == main ? 8.0 : 3.0, s.get("warehouseStock").getAsDouble(), 0.001);
        }
        assertEquals(east, stocks.get(1).getAsJsonObject().get("warehouseId").getAsLong());
    }

    private long warehouse(long corp, String name) {
        return server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: '" + name
                + "', warehouseStatus: 1}").getAsJsonObject()).get("warehouseId").getAsLong();
    }
}
