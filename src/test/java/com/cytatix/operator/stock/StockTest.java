package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs I146-I148 and I151: a SKU's stock is edited from its warehouse row of the product's detail
 * and the stock flow shows the change; the out-of-stock and over-stock lists come from the stored
 * stock; one-click replenishment fills the purchase cart with what the out-of-stock products lack.
 */
public class StockTest extends StockDriver {

    @Test
    public void stockIsEditedListedAndReplenished() {
        Activity warehouse = openWarehouse();
        putStocked("Green tea 250g", "T-250", 12, 4, 10); // 4 in stock, its alarm at 10: out of stock
        putStocked("Black tea 500g", "B-500", 20, 30, 5);

        // I146: one-click replenishment from the purchase cart puts the 6 that Green tea lacks of its alarm stock into it
        click(warehouse, R.id.tv_out_of_store);
        Activity replenish = next(warehouse);
        assertTrue(replenish instanceof ReplenishmentActivity);
        clickContaining(replenish.getWindow().getDecorView(), "Green tea 250g");
        click(replenish, R.id.tv_confirm);
        await(replenish::isFinishing, "the replenishment saved");
        awaitText(warehouse, "72.00"); // 6 x 12
        JsonObject line = server.records(corpId, "purchase/cart_line").get(0);
        assertEquals(6.0, line.get("quantity").getAsDouble(), 0.001);

        // I148: the product's detail shows the stock of its warehouse; editing it there sets it to 7
        click(warehouse, R.id.tv_product);
        Activity list = next(warehouse);
        clickContaining(list.getWindow().getDecorView(), "Green tea 250g");
        Activity detail = next(list);
        androidx.recyclerview.widget.RecyclerView stocks = detail.findViewById(R.id.rv_stock);
        awaitText(stocks, "4box");
        stocks.getChildAt(0).performClick();
        Activity edit = next(detail);
        assertTrue(edit instanceof NewEditStockActivity);
        type(edit, R.id.et_simple_stock, "7");
        click(edit, R.id.tv_save);
        await(edit::isFinishing, "the stock saved");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3"));
        assertEquals(7.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        awaitText(stocks, "7box");

        // I151: the stock flow shows the change by hand
        click(detail, R.id.sji_stock_flow);
        Activity flow = next(detail);
        assertTrue(flow instanceof StockFlowActivity);
        awaitText(flow, flow.getString(R.string.modify_stock));
        awaitText(flow, "+3");
        flow.finish();
        detail.finish();
        list.finish();

        // I147: Green tea (7 below its alarm of 10) is out of stock
        Activity outStock = open(new Intent(RuntimeEnvironment.getApplication(), OutStockActivity.class));
        awaitText(outStock, "Green tea 250g");
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) outStock.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        outStock.finish();

    }

    private long warehouseId() {
        JsonObject w = server.records(corpId, "corp/warehouse").get(0);
        return w.has("warehouseId") ? w.get("warehouseId").getAsLong() : w.get("id").getAsLong();
    }

    private JsonObject product(String name) {
        return server.records(corpId, "product/product_v2").stream()
                .filter(p -> p.get("productName").getAsString().equals(name)).findFirst().get();
    }

    /** A product holding stock in the main warehouse, in the shape the product screens read: one SKU and one unit. */
    private void putStocked(String name, String number, double price, double stock, double alarm) {
        long skuId = 90_000 + server.records(corpId, "product/product_v2").size();
        long wh = warehouseId();
        JsonObject p = server.put(corpId, "product/product_v2", json("{productName: '" + name + "', productNo: '" + number
                + "', productStatus: 1, productCostPrice: " + price + ", productStock: " + stock + ", alarmStockCount: " + alarm + ","
                + " unitList: [{unitName: 'box', unitRatio: 1, purchasePrice: " + price + ", priceList: [{price: " + (price + 6) + "}]}],"
                + " stocks: [{warehouseId: " + wh + ", warehouseName: 'Main warehouse', stock: " + stock + "}],"
                + " productSkuModels: [{skuId: " + skuId + ", skuNo: '" + number + "', purchasePrice: " + price + ","
                + " stocks: [{warehouseId: " + wh + ", stock: " + stock + "}]}]}"));
        p.addProperty("productId", p.get("id").getAsLong());
        server.put(corpId, "product/product_v2", p);
    }
}
