package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.EditCombineStockActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.stockflow.CombineStockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.inject.DIProvider;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Jobs I144, I146-I151 and I162: an upstream order is stocked in at once (fast stock-in); a SKU's
 * stock is edited from its warehouse row of the product's detail, a combo's stock is set (its parts
 * taken out of stock), a batch of a spec product's stock is updated in its grid, and the stock flows
 * show the changes; the out-of-stock and over-stock lists come from the stored stock; one-click
 * replenishment fills the purchase cart with what the out-of-stock products lack; checking out a cart
 * with no products is refused; the purchase settings are changed and kept.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp") // still the tall phone: on 360 x 740 dp it does not yet reach the rows it waits for
public class StockTest extends StockDriver {

    @Test
    public void stockIsEditedListedAndReplenished() {
        Activity warehouse = openWarehouse();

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

        // I144: the upstream order of 6 Green tea from Hangzhou Tea Co is stocked in at once from the cart's fast orders;
        // the company, not yet a supplier, is filed as one first
        click(warehouse, R.id.tv_fast_order);
        Activity fast = next(warehouse);
        assertTrue(fast instanceof FastOrderActivity);
        awaitText(fast, "XS1001");
        androidx.recyclerview.widget.RecyclerView fastOrders = fast.findViewById(R.id.recycler_view);
        await(() -> fastOrders.getChildCount() == 1, "the fast order's row");
        fastOrders.getChildAt(0).findViewById(R.id.tv_fast_stock).performClick();
        dialogShowing(fast, fast.getString(R.string.validate_supplier_hint)).findViewById(R.id.tv_right).performClick();
        windowContaining(fast.getString(R.string.fast_order_succeed));
        assertEquals(10.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        JsonObject supplier = server.records(corpId, "crm/supplier").get(1);
        assertEquals("Hangzhou Tea Co", supplier.get("companyName").getAsString());
        assertEquals(72.0, supplier.getAsJsonObject("tradeCollect").get("totalDebt").getAsDouble(), 0.001); // 6 x 12
        fast.finish();

        // I148: the product's detail shows the stock of its warehouse (4 + 6); editing it there sets it to 7
        click(warehouse, R.id.tv_product);
        Activity list = next(warehouse);
        clickContaining(list.getWindow().getDecorView(), "Green tea 250g");
        Activity detail = next(list);
        androidx.recyclerview.widget.RecyclerView stocks = detail.findViewById(R.id.rv_stock);
        awaitText(stocks, "10.00box");
        stocks.getChildAt(0).performClick();
        Activity edit = next(detail);
        assertTrue(edit instanceof NewEditStockActivity);
        type(edit, R.id.et_simple_stock, "7");
        click(edit, R.id.tv_save);
        await(edit::isFinishing, "the stock saved");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3"));
        assertEquals(7.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        awaitText(stocks, "7.00box");

        // I151: the stock flow shows the fast stock-in and the change by hand
        click(detail, R.id.sji_stock_flow);
        Activity flow = next(detail);
        assertTrue(flow instanceof StockFlowActivity);
        awaitText(flow, flow.getString(R.string.modify_stock));
        awaitText(flow, "+6.00box"); // in the product's unit
        awaitText(flow, "-3");
        flow.finish();
        detail.finish();

        // I150: the combo's stock is set to 2 from its detail, made of 4 Green tea (7 - 4 = 3 left)
        clickText(list.getWindow().getDecorView(), list.getString(R.string.combo)); // the list's combo tab
        clickContaining(list.getWindow().getDecorView(), "Tea gift box");
        Activity comboDetail = next(list);
        androidx.recyclerview.widget.RecyclerView comboStocks = comboDetail.findViewById(R.id.rv_stock);
        awaitText(comboStocks, "0box");
        comboStocks.getChildAt(0).performClick();
        Activity comboEdit = next(comboDetail);
        assertTrue(comboEdit instanceof EditCombineStockActivity);
        type(comboEdit, R.id.et_stock, "2");
        click(comboEdit, R.id.tv_save);
        await(comboEdit::isFinishing, "the combo's stock saved");
        assertEquals(2.0, product("Tea gift box").get("productStock").getAsDouble(), 0.001);
        assertEquals(3.0, product("Green tea 250g").get("productStock").getAsDouble(), 0.001);
        // I151: the combo stock flow shows the change
        click(comboDetail, R.id.sji_stock_flow);
        Activity comboFlow = next(comboDetail);
        assertTrue(comboFlow instanceof CombineStockFlowActivity);
        awaitText(comboFlow, comboFlow.getString(R.string.modify_stock));
        awaitText(comboFlow, "+2");
        comboFlow.finish();
        comboDetail.finish();

        // I149: a batch of stock is updated: the Oolong tea sizes S and L (2 and 3) set to 6 and 9 in one go
        clickText(list.findViewById(R.id.commonTabLayout), list.getString(R.string.product)); // the list's products tab (over the bar's title)
        clickContaining(list.getWindow().getDecorView(), "Oolong tea");
        Activity specDetail = next(list);
        androidx.recyclerview.widget.RecyclerView specStocks = specDetail.findViewById(R.id.rv_stock);
        awaitText(specStocks, "5.00box");
        specStocks.getChildAt(0).performClick();
        Activity stockDetail = next(specDetail);
        awaitText(stockDetail, "L"); // its sizes listed
        click(stockDetail, R.id.tv_batch_update_stock);
        Activity batch = nextLater(stockDetail);
        assertTrue(batch instanceof BatchUpdateStockActivity);
        cellHolding(batch, "2.00").setText("6");
        cellHolding(batch, "3.00").setText("9");
        click(batch, R.id.tv_save);
        await(batch::isFinishing, "the batch of stock saved");
        assertEquals(15.0, product("Oolong tea").get("productStock").getAsDouble(), 0.001);
        stockDetail.finish();
        // each size's change is a stock flow of its own
        assertEquals(2, server.records(corpId, "purchase/stock_flow").stream()
                .filter(f -> f.get("productName").getAsString().equals("Oolong tea")).count());
        specDetail.finish();
        list.finish();

        // I147: Green tea (3 below its alarm of 10) is out of stock
        Activity outStock = open(new Intent(RuntimeEnvironment.getApplication(), OutStockActivity.class));
        awaitText(outStock, "Green tea 250g");
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) outStock.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        outStock.finish();

        // I162: the purchase settings: fast in-stock switched on and the scan effect set to opening the order line; both kept
        Activity settings = openSettings(warehouse);
        click(settings, R.id.sji_warehouse_setting);
        Activity inStock = next(settings);
        await(((CompoundButton) inStock.findViewById(R.id.sc_master))::isChecked, "the warehouse settings loaded");
        CompoundButton fastInStock = inStock.findViewById(R.id.sc_fast_in_stock);
        assertTrue(fastInStock.isShown() && !fastInStock.isChecked());
        fastInStock.performClick();
        await(() -> setting().has("stockOrderFlag") && (setting().get("stockOrderFlag").getAsLong() & 0x40) != 0, "fast in-stock saved");
        // the screen reloads the company's settings after the save
        await(() -> (DIProvider.getShopManager().getSaleManager().getCorporationSetting2().stockOrderFlag & 0x40) != 0, "the settings reloaded");
        click(inStock, R.id.sj_scan_type);
        clickText(dialogShowing(inStock, inStock.getString(R.string.stock_scan_effect)), inStock.getString(R.string.open_order_placing));
        await(() -> setting().has("stockOrderScan") && setting().get("stockOrderScan").getAsInt() == 1, "the scan effect saved");
        inStock.finish();
        click(settings, R.id.sji_warehouse_setting);
        Activity again = next(settings);
        await(((CompoundButton) again.findViewById(R.id.sc_fast_in_stock))::isChecked, "fast in-stock kept");
        again.finish();
        // the quantity decimal places set to 3 in the more settings: the purchase cart's total quantity (6 Green tea)
        // is shown with 3 places once the settings reload
        click(settings, R.id.sji_more_setting);
        Activity more = next(settings);
        click(more, R.id.sji_quantity_decimal);
        Activity decimal = next(more);
        clickText(decimal.findViewById(R.id.rv_number_decimal), "0.000");
        returnResult(more, decimal);
        awaitText(warehouse, "(6.000)");
        more.finish();
        settings.finish();
        // I162: the older scan setting screen (nothing opens it) sets the scan effect to opening the order and adding
        Activity scan = open(new Intent(RuntimeEnvironment.getApplication(), StockScanSettingActivity.class));
        assertTrue(scan.findViewById(R.id.iv_to_order).isShown()); // the saved effect
        click(scan, R.id.tv_to_order_add);
        scan.onBackPressed();
        await(() -> setting().get("stockOrderScan").getAsInt() == 2, "the scan setting saved");
        await(scan::isFinishing, "the scan setting closed");

        // I161: a partner supplier is invited from the supplier list's partner tab: the invitation shows the
        // owner to contact and the company's QR code to scan
        warehouse.findViewById(R.id.select_customer_action_bar).findViewById(R.id.ll_center_onclick).performClick();
        Activity suppliers = next(warehouse);
        awaitText(suppliers, "Hangzhou Tea Co"); // the list loaded, with its count
        clickTitleRight(suppliers, R.id.top_bar);
        View invite = windowContaining("Ann");
        await(() -> ((android.widget.ImageView) invite.findViewById(R.id.iv_rq_code)).getDrawable() != null, "the invitation's QR code");
        assertTrue(server.received("crm/customer_union/invite_supplier").size() == 1);
        suppliers.finish();

        // the purchase cart emptied elsewhere (the owner's other device) is refused at checkout with the stand-in's message
        JsonObject moved = server.records(corpId, "purchase/cart_line").get(0);
        moved.addProperty("cartId", 0);
        server.put(corpId, "purchase/cart_line", moved);
        click(warehouse, R.id.tv_save);
        dialogShowing(warehouse, "The purchase cart is empty");
        assertEquals(1, server.records(corpId, "stockorder/stockorder").size()); // the fast stock-in's alone
    }

    @Override
    protected void beforeLogin() {
        putStocked("Green tea 250g", "T-250", 12, 4, 10); // 4 in stock, its alarm at 10: out of stock
        putStocked("Black tea 500g", "B-500", 20, 30, 5);
        JsonObject green = product("Green tea 250g");
        JsonObject upstream = server.put(corpId, "stockorder/fast_order", json("{corpId: 7001, corpName: 'Hangzhou Tea Co',"
                + " orderNum: 'XS1001', followName: 'Wang', amount: 72, quantity: 6, deliveryStatus: 2,"
                + " lines: [{productId: " + green.get("id") + ", skuId: " + green.getAsJsonArray("productSkuModels").get(0)
                .getAsJsonObject().get("skuId") + ", quantity: 6, price: 12}]}")); // Hangzhou Tea Co's sale to this company
        upstream.addProperty("fastOrderId", upstream.get("id").getAsLong());
        JsonObject combo = putStocked("Tea gift box", "G-1", 30, 0, 0);
        combo.addProperty("productStatus", 1 | 0x40); // a combo of two Green tea
        combo.add("subProducts", json("{p: [{productId: " + green.get("id") + ", skuId: "
                + green.getAsJsonArray("productSkuModels").get(0).getAsJsonObject().get("skuId") + ", quantity: 2, unitRatio: 1}]}").get("p"));
        server.put(corpId, "product/product_v2", combo);
        long wh = warehouseId();
        JsonObject spec = server.put(corpId, "product/product_v2", json("{productName: 'Oolong tea', productNo: 'O-1',"
                + " productStatus: 5, productCostPrice: 15, productStock: 5, alarmStockCount: 0,"
                + " unitList: [{unitName: 'box', unitRatio: 1, purchasePrice: 15, priceList: [{price: 21}]}],"
                + " specDetailList: [{specId: 1, specName: 'Size', specElements: [{specId: 1, elementId: 11, elementName: 'S'},"
                + " {specId: 1, elementId: 12, elementName: 'L'}]}],"
                + " stocks: [{warehouseId: " + wh + ", warehouseName: 'Main warehouse', stock: 5}],"
                + " productSkuModels: [{skuId: 95001, elements: [{specId: 1, elementId: 11, elementName: 'S'}],"
                + " stocks: [{warehouseId: " + wh + ", stock: 2}]}, {skuId: 95002,"
                + " elements: [{specId: 1, elementId: 12, elementName: 'L'}], stocks: [{warehouseId: " + wh + ", stock: 3}]}]}"));
        spec.addProperty("productId", spec.get("id").getAsLong()); // sizes S and L, 2 and 3 in stock
        server.put(corpId, "product/product_v2", spec);
        JsonObject setting = server.records(corpId, "corp/corporation/setting").get(0);
        setting.addProperty("combineProductCount", 1); // the product list shows its combo tab
        setting.addProperty("departmentFlag", 0x40000); // partner (store) suppliers
        setting.addProperty("maxSupplierCount", 10);
        server.put(corpId, "corp/corporation/setting", setting);
    }

    /** The enabled cell of a screen's spec grid that holds text. */
    private static EditText cellHolding(Activity a, String text) {
        EditText[] found = new EditText[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the grid is filled a moment after it opens
            return (found[0] = cell(a.getWindow().getDecorView(), text)) != null;
        }, "a grid cell holding " + text);
        return found[0];
    }

    private static EditText cell(android.view.View v, String text) {
        if (v instanceof EditText && v.isEnabled() && text.contentEquals(((EditText) v).getText())) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText found = cell(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject setting() {
        return server.records(corpId, "corp/corporation/setting").get(0);
    }
}
