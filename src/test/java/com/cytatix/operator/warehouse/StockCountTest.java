package com.cytatix.operator.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.stub.uhf.UhfReader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Jobs J164-J166: the warehouse screen switched from the drawer, its stock count tab; a sheet counts
 * two products (one over, one under the stored stock) and shows the profit and the loss, confirming
 * it sets the stock to what was counted; a count with no quantity is refused; two sheets merge.
 * Job J167: a sheet is counted by RFID - the tags bound to two products come in front of the
 * terminal's UHF reader (the reader stand-in), each tag counts one of its product on the sheet.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class StockCountTest extends AppDriver {

    private static final String PHONE = "13800000022";

    @After
    public void switchTheReaderOff() {
        UhfReader.uninstall();
    }

    /** J167: a new sheet counted by RFID (the company uses RFID tags, the reader is installed before login). */
    private void countByRfid(long corp, UhfReader reader, Activity warehouse, long wh, long green, long black) {
        String[] greenTags = {"E28011700000020A1B2C3D11", "E28011700000020A1B2C3D12"};
        String blackTag = "E28011700000020A1B2C3D21";
        for (String tag : greenTags) bind(corp, green, tag);
        bind(corp, black, blackTag);
        double greenStock = stock(corp, green, wh), blackStock = stock(corp, black, wh);
        Activity sheet = newSheet(warehouse);
        until(() -> sheet.findViewById(R.id.ly_rfid_scan).getVisibility() == View.VISIBLE, "the RFID count of the sheet");
        listsLoaded(sheet);
        click(sheet, R.id.ly_rfid_scan);
        Activity scan = next(sheet);
        assertEquals(scan.getString(R.string.stock_count_rfid_start), text(scan, R.id.tv_scan));
        click(scan, R.id.tv_scan);
        await(reader::isOn, "the reader on");
        reader.putInFront(greenTags[0], -42);
        reader.putInFront(blackTag, -45);
        reader.putInFront(greenTags[1], -48);
        await(() -> "3".contentEquals(text(scan, R.id.tv_tag_count)), "three tags read");
        for (String tag : new String[]{greenTags[0], greenTags[1], blackTag}) assertTrue(tag, shows(scan.findViewById(R.id.rv_tag), tag));
        click(scan, R.id.tv_confirm);
        dialogShowing(scan, scan.getString(R.string.stock_count_rfid_submit_confirm)).findViewById(R.id.tv_right).performClick();
        await(scan::isFinishing, "the tags counted on the sheet");
        returnResult(sheet, scan);

        // Green Tea 2 counted (stock 12: -10), Black Tea 1 (stock 2: -1); 3 counted in all
        assertEquals(12, greenStock, 0);
        assertEquals(2, blackStock, 0);
        until(() -> shows(sheet.findViewById(R.id.rv_product), "-10.00pcs") && shows(sheet.findViewById(R.id.rv_product), "-1.00pcs"), "the counted products");
        assertTrue(shows(sheet.findViewById(R.id.rv_product), "Green Tea") && shows(sheet.findViewById(R.id.rv_product), "Black Tea"));
        assertTrue(text(sheet, R.id.tv_qty_profit).contains("3"));
        click(sheet, R.id.tv_confirm);
        clickText(dialogShowing(sheet, sheet.getString(R.string.stock_count_handle_title)), sheet.getString(R.string.confirm));
        await(sheet::isFinishing, "the sheet confirmed");
        assertEquals(2, stock(corp, green, wh), 0);
        assertEquals(1, stock(corp, black, wh), 0);
    }


    private void bind(long corp, long product, String tag) {
        server.put(corp, "product/product_rfid", JsonParser.parseString("{productId: " + product + ", tagNo: '" + tag + "'}").getAsJsonObject());
    }

    @Test
    public void countConfirmMergeAndCountByRfid() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", setting.get("departmentFlag").getAsLong() | 0x40000000L); // the company uses RFID tags (J167)
        server.put(corp, "corp/corporation/setting", setting);
        UhfReader reader = UhfReader.install();
        long wh = server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Store'}").getAsJsonObject()).get("id").getAsLong();
        long green = product(corp, "Green Tea", "GT-1", wh, 10);
        long black = product(corp, "Black Tea", "BT-1", wh, 5);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        assertEquals(View.VISIBLE, sale.findViewById(R.id.tv_warehouse).getVisibility());
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        assertTrue(warehouse instanceof WarehouseActivity);
        warehouse.findViewById(R.id.stock_count_button).performClick();
        await(() -> warehouse.findViewById(R.id.iv_add) != null && warehouse.findViewById(R.id.iv_add).isShown(), "the stock count tab");

        // J165: one over (10 -> 12), one under (5 -> 2): profit 2, loss 3, 14 counted
        Activity sheet = newSheet(warehouse);
        count(sheet, "Green Tea", "12");
        count(sheet, "Black Tea", "2");
        pull(sheet, R.id.ptr_layout);
        until(() -> shows(sheet.findViewById(R.id.rv_product), "-3.00pcs"), "the counted products");
        assertTrue(shows(sheet.findViewById(R.id.rv_product), "2.00pcs"));
        assertTrue(text(sheet, R.id.tv_qty_profit).contains("14"));
        assertEquals("-1.00", text(sheet, R.id.tv_qty_profit_profit));
        com.cytatix.operator.sale.SalesCartTest.screenshot(sheet, "stock_count_sheet"); // J165: the counted sheet, to be looked at
        click(sheet, R.id.tv_confirm);
        clickText(dialogShowing(sheet, sheet.getString(R.string.stock_count_handle_title)), sheet.getString(R.string.confirm));
        await(sheet::isFinishing, "the sheet confirmed");
        assertEquals(12, stock(corp, green, wh), 0);
        assertEquals(2, stock(corp, black, wh), 0);

        // counting with no quantity is refused with the app's message; then two sheets are counted and merged
        Activity second = newSheet(warehouse);
        Activity detail = openCount(second, "Green Tea");
        click(detail, R.id.tv_confirm);
        assertEquals(detail.getString(R.string.inventory_prod_qty_null_err), ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
        type(detail, R.id.et_unit1, "4");
        click(detail, R.id.tv_confirm);
        await(detail::isFinishing, "the count saved");
        String secondNo = text(second, R.id.tv_order_no);
        second.onBackPressed();
        Activity third = newSheet(warehouse);
        count(third, "Black Tea", "1");
        String thirdNo = text(third, R.id.tv_order_no);
        third.onBackPressed();

        click(warehouse, R.id.ll_merge_stock_count);
        for (String no : new String[]{secondNo, thirdNo}) {
            String sheetNo = no.substring(no.indexOf("PD"));
            until(() -> row(warehouse.findViewById(R.id.rv_order), sheetNo) != null, sheetNo + " listed");
            row(warehouse.findViewById(R.id.rv_order), sheetNo).findViewById(R.id.root).performClick();
        }
        click(warehouse, R.id.tv_confirm);
        Activity merge = next(warehouse);
        until(() -> shows(merge.getWindow().getDecorView(), "Black Tea") && shows(merge.getWindow().getDecorView(), "Green Tea"), "the merged products");
        click(merge, R.id.tv_confirm);
        returnResult(warehouse, merge);
        JsonObject merged = server.records(corp, "stockorder/stock_inventory").stream()
                .filter(s -> s.get("sheetStatus").getAsInt() == 1).findFirst().get();
        assertEquals(1, server.records(corp, "stockorder/stock_inventory").stream().filter(s -> s.get("sheetStatus").getAsInt() == 1).count());
        assertEquals(2, server.records(corp, "stockorder/stock_inventory/sheet_product").stream()
                .filter(l -> l.get("stockInventorySheetId").getAsLong() == merged.get("id").getAsLong()).count());
        until(() -> row(warehouse.findViewById(R.id.rv_order), merged.get("inventorySheetNo").getAsString()) != null, "the merged sheet listed");

        countByRfid(corp, reader, warehouse, wh, green, black);
    }

    private long product(long corp, String name, String no, long warehouse, double stock) {
        return server.put(corp, "product/product_v2", JsonParser.parseString("{productName: '" + name + "', productNo: '" + no
                + "', unit1Name: 'pcs', unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1}], productStock: " + stock
                + ", stocks: [{warehouseId: " + warehouse + ", warehouseName: 'Main Store', stock: " + stock + "}]}").getAsJsonObject())
                .get("id").getAsLong();
    }

    private double stock(long corp, long product, long warehouse) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (p.get("id").getAsLong() != product) continue;
            for (com.google.gson.JsonElement s : p.getAsJsonArray("stocks")) {
                if (s.getAsJsonObject().get("warehouseId").getAsLong() == warehouse) return s.getAsJsonObject().get("stock").getAsDouble();
            }
        }
        return Double.NaN;
    }

    /** From the stock count tab: add, and the new sheet it opens. */
    private static Activity newSheet(Activity warehouse) {
        click(warehouse, R.id.iv_add);
        Activity sheet = next(warehouse);
        await(() -> text(sheet, R.id.tv_order_no).contains("PD"), "the new sheet");
        return sheet;
    }

    /** From the sheet: add, search the product by name, pick it; returns its count screen. */
    private static Activity openCount(Activity sheet, String product) {
        click(sheet, R.id.ly_add);
        Activity search = next(sheet);
        ((android.widget.TextView) search.findViewById(R.id.search).findViewById(R.id.search_edit)).setText(product);
        until(() -> shows(search.findViewById(R.id.recycler_view), product), product + " found");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list takes one tap a second
        clickText(search.findViewById(R.id.recycler_view), product);
        Activity detail = next(search);
        search.finish();
        until(() -> detail.findViewById(R.id.et_unit1) != null, "the count row");
        return detail;
    }

    /** Counts a product on the sheet: picks it, types the counted quantity, confirms. */
    private static void count(Activity sheet, String product, String qty) {
        Activity detail = openCount(sheet, product);
        type(detail, R.id.et_unit1, qty);
        click(detail, R.id.tv_confirm);
        await(detail::isFinishing, "the count saved");
    }

    /** The row of a list that shows text (its start), or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (startsWith(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean startsWith(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (startsWith(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits as await does, letting the screen's frames (layout passes) run between the checks. */
    static void until(BooleanSupplier done, String what) {
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        }, what);
    }

    /** Pulls a list down to refresh it. */
    static void pull(Activity screen, int id) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(id)).autoRefresh();
        ShadowLooper.idleMainLooper();
    }
}
