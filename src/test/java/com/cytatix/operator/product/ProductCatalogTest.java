package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Product jobs H98, H99, H106/H107 (a category made and chosen while adding, then found by search
 * for the second product), H108 (a brand made and
 * chosen, and a factory), H111 and H127: two
 * products added through AddProductActivity from the drawer's product list, with a category, a brand, a
 * unit, a price, a barcode and opening stock in the company's warehouse; both show in the product
 * list, and by text and by barcode search (a product with no name is refused first). Then H100: a
 * product's detail opens with its stock in the warehouse (H133), it is edited and deleted, and
 * H105: it is restored from the recycle bin. H133 again: a product kept in batches gets a batch
 * from its warehouse's stock detail, listed with its stock.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class ProductCatalogTest extends AppDriver {

    private static final String PHONE = "13800000021";
    private static final String PASSWORD = "secret-21";

    @Test
    public void addedProductsShowInTheListAndBySearch() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject warehouse = server.put(corp, "corp/warehouse",
                JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 1); // the stock module: the detail shows stock by warehouse
        server.put(corp, "corp/corporation/setting", setting);
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        click(sale, R.id.tv_product);
        Activity list = next(sale);

        // a product with no name is refused with the app's own message, and nothing is posted
        Activity unnamed = SalesCartTest.newProduct(list, "");
        click(unnamed, R.id.tv_confirm);
        assertEquals(unnamed.getString(R.string.product_name_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(unnamed.isFinishing());
        assertTrue(server.received("product/product_v2/add").isEmpty());
        unnamed.finish();

        addProduct(list, "Green Tea", "Tea", false, "Leafwell", "Box", "25", "6901234567892", "12");
        await(() -> listShows(list, "Green Tea"), "Green Tea in the product list");
        addProduct(list, "Oolong Tea", "Tea", true, null, "Tin", "40", "6901234567809", "5");
        await(() -> listShows(list, "Oolong Tea"), "Oolong Tea in the product list");
        assertTrue(listShows(list, "Green Tea"));

        // what the app posted and the stand-in keeps
        List<JsonObject> products = server.records(corp, "product/product_v2");
        assertEquals(2, products.size());
        assertEquals("Tea", products.get(1).getAsJsonArray("categoryList").get(0).getAsJsonObject().get("categoryName").getAsString());
        JsonObject tea = products.get(0);
        assertEquals("Green Tea", tea.get("productName").getAsString());
        assertEquals("Tea", tea.getAsJsonArray("categoryList").get(0).getAsJsonObject().get("categoryName").getAsString());
        assertEquals("Leafwell", tea.get("productBrand").getAsString());
        assertEquals("Leafwell Works", tea.get("productManufacturer").getAsString());
        JsonObject unit = tea.getAsJsonArray("unitList").get(0).getAsJsonObject();
        assertEquals("Box", unit.get("unitName").getAsString());
        assertEquals("6901234567892", unit.getAsJsonArray("barcodeList").get(0).getAsJsonObject().get("barcodeValue").getAsString());
        assertEquals(25.0, unit.getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        JsonObject stock = tea.getAsJsonArray("stocks").get(0).getAsJsonObject();
        assertEquals(warehouse.get("warehouseId").getAsLong(), stock.get("warehouseId").getAsLong());
        assertEquals(12.0, stock.get("warehouseStock").getAsDouble(), 0.001);

        // search by text, then by the second product's barcode
        Activity search = openSearch(list);
        searchFor(search, "Green");
        await(() -> listShows(search, "Green Tea") && !listShows(search, "Oolong Tea"), "Green Tea alone found by name");
        searchFor(search, "6901234567809");
        await(() -> listShows(search, "Oolong Tea") && !listShows(search, "Green Tea"), "Oolong Tea alone found by barcode");
        search.finish();

        // H100: the detail opens, is edited and deleted; H105: the deleted product is restored
        tapRow(list, "Green Tea");
        Activity detail = next(list);
        await(() -> shows(detail.getWindow().getDecorView(), "Green Tea"), "the product's detail");
        assertEquals("Tea", ((SettingJumpItem) detail.findViewById(R.id.sji_category)).getValue());
        // H133: the detail's stock by warehouse (the company's one warehouse)
        View stockByWarehouse = detail.findViewById(R.id.frame_stock);
        await(() -> shows(stockByWarehouse, "12.00Box"), "the stock in the company's warehouse");
        detail.findViewById(R.id.product_detail_menu_layout).findViewById(R.id.tv_edit).performClick();
        Activity edit = next(detail);
        TextView name = edit.findViewById(R.id.et_product_name);
        await(() -> name.getText().toString().equals("Green Tea"), "the edit form");
        name.setText("Green Tea Premium");
        click(edit, R.id.tv_confirm);
        await(edit::isFinishing, "the edit to save");
        assertEquals(1, server.received("product/product_v2/update").size());
        await(() -> shows(detail.getWindow().getDecorView(), "Green Tea Premium"), "the renamed detail");

        detail.findViewById(R.id.product_detail_menu_layout).findViewById(R.id.tv_more).performClick();
        clickText(dialogShowing(detail, detail.getString(R.string.delete)), detail.getString(R.string.delete));
        dialogShowing(detail, detail.getString(R.string.sure_del)).findViewById(R.id.tv_right).performClick();
        await(detail::isFinishing, "the deleted product's detail to close");
        await(() -> !listShows(list, "Green Tea Premium") && listShows(list, "Oolong Tea"), "the deleted product gone");

        Activity settings = openSettings(list);
        click(settings, R.id.sji_data_security);
        Activity security = next(settings);
        click(security, R.id.sji_recover_product);
        Activity recycled = next(security);
        clickText(recycled.getWindow().getDecorView(), "Green Tea Premium");
        click(recycled, R.id.tv_sure);
        await(() -> listShows(list, "Green Tea Premium"), "the restored product back in the list");
        settings.finish();

        // H133: a product kept in batches (test setup): from its detail's stock in the warehouse, a
        // batch B2401 of 10 jars added; it is listed with its stock, and the warehouse holds 10
        long mainStore = warehouse.get("warehouseId").getAsLong();
        server.put(corp, "product/product_v2", JsonParser.parseString("{id: 950, productId: 950, productName: 'Wild Honey', "
                + "unit1Name: 'Jar', batchStatus: 7, productStatus: 1, unitList: [{unitId: 1, unitName: 'Jar', unitRatio: 1, "
                + "priceList: [{priceTypeCode: 1, price: 30}], barcodeList: []}], "
                + "productSkuModels: [{skuId: 1050, elements: [], stocks: [], priceList: []}]}").getAsJsonObject());
        list.finish();
        click(sale, R.id.tv_product);
        Activity honeys = next(sale);
        await(() -> listShows(honeys, "Wild Honey"), "the product kept in batches");
        tapRow(honeys, "Wild Honey");
        Activity honey = next(honeys);
        RecyclerView warehouses = honey.findViewById(R.id.frame_stock).findViewById(R.id.rv_stock);
        await(() -> shows(warehouses, "0Jar"), "the product's stock in the company's one warehouse");
        warehouses.getChildAt(0).performClick();
        Activity batches = next(honey);
        View addBatch = ((SimpleActionBar) batches.findViewById(R.id.top_bar)).getRightRelativeLayout();
        await(addBatch::isShown, "the warehouse's batches");
        addBatch.performClick();
        View batchDialog = dialogWith(R.id.sei_batch_number);
        ((SettingEditItem) batchDialog.findViewById(R.id.sei_batch_number)).getEditText().setText("B2401");
        ((TextView) batchDialog.findViewById(R.id.edit_stock_view).findViewById(R.id.et_simple_stock)).setText("10");
        batchDialog.findViewById(R.id.tv_save).performClick();
        RecyclerView skuStock = batches.findViewById(R.id.rv_sku_stock);
        await(() -> shows(skuStock, batches.getString(R.string.batch_number_format, "B2401")), "the new batch listed");
        assertTrue(shows(skuStock, batches.getString(R.string.stock1) + "10.00Jar"));
        await(() -> "10.00Jar".contentEquals(((TextView) batches.findViewById(R.id.tv_reality_stock)).getText()), "the warehouse's stock");
        com.cytatix.operator.sale.SalesCartTest.screenshot(batches, "product_batches"); // H133: the warehouse's batches, to be looked at
        JsonObject batch = server.records(corp, "product/batch_stock").get(0);
        assertEquals(10.0, batch.get("stock").getAsDouble(), 0.001);
        assertEquals(mainStore, batch.get("warehouseId").getAsLong());
        JsonObject honeyStock = server.records(corp, "product/product_v2").stream().filter(p -> p.get("productId").getAsLong() == 950)
                .findFirst().get().getAsJsonArray("stocks").get(0).getAsJsonObject();
        assertEquals(10.0, honeyStock.get("warehouseStock").getAsDouble(), 0.001);
    }

    /** From the product list: add, name, unit, price, category (made here when given), barcode, stock, save. */
    static void addProduct(Activity list, String name, String category, boolean searchCategory, String brand,
            String unit, String price, String barcode, String stock) {
        Activity add = SalesCartTest.newProduct(list, name, unit, price);
        if (category != null) {
            click(add, R.id.sj_category);
            Activity choose = next(add);
            if (searchCategory) { // an existing category, found by its name
                click(choose, R.id.iv_search);
                Activity search = next(choose);
                type(search, R.id.cet_search, category.substring(0, 2));
                clickText(search.findViewById(R.id.list_view), category);
                search.onBackPressed();
                returnResult(choose, search);
            } else { // a new category, made here
                ((SimpleActionBar) choose.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
                View dialog = dialogWith(R.id.et_content1);
                ((TextView) dialog.findViewById(R.id.et_content1)).setText(category);
                dialog.findViewById(R.id.tv_ok).performClick();
            }
            await(() -> shows(choose.findViewById(R.id.tag_flow_layout), category), "the category chosen");
            click(choose, R.id.tv_confirm);
            returnResult(add, choose);
            assertEquals(category, ((SettingJumpItem) add.findViewById(R.id.sj_category)).getValue());
        }
        if (brand != null) { // made in the brand list, chosen as it is made (the dialog's toggle starts on)
            click(add, R.id.sj_brand);
            Activity brands = next(add);
            ((SimpleActionBar) brands.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
            View dialog = dialogWith(R.id.iv_selected);
            ((TextView) dialog.findViewById(R.id.et_content)).setText(brand);
            dialog.findViewById(R.id.tv_ok).performClick();
            returnResult(add, brands);
            assertEquals(brand, ((SettingJumpItem) add.findViewById(R.id.sj_brand)).getValue());

            // and its factory, made in the factory list the same way
            click(add, R.id.sj_factory);
            Activity factories = next(add);
            ((SimpleActionBar) factories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
            View factoryDialog = dialogWith(R.id.iv_selected);
            ((TextView) factoryDialog.findViewById(R.id.et_content)).setText(brand + " Works");
            factoryDialog.findViewById(R.id.tv_ok).performClick();
            returnResult(add, factories);
            assertEquals(brand + " Works", ((SettingJumpItem) add.findViewById(R.id.sj_factory)).getValue());
        }

        click(add, R.id.sji_barcode);
        Activity barcodes = next(add);
        RecyclerView units = barcodes.findViewById(R.id.recycler_view);
        await(() -> units.getChildCount() > 0, "the unit rows");
        units.getChildAt(0).findViewById(R.id.iv_add).performClick();
        Activity typeBarcode = next(barcodes);
        type(typeBarcode, R.id.et_barcode, barcode);
        ((SimpleActionBar) typeBarcode.findViewById(R.id.simple_text_actionBar)).getRightRelativeLayout().performClick();
        returnResult(barcodes, typeBarcode);
        await(() -> shows(units, barcode), "the barcode under the unit");
        barcodes.onBackPressed();
        returnResult(add, barcodes);

        ((TextView) add.findViewById(R.id.et_stock_number).findViewById(R.id.et_stock)).setText(stock);
        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the saved product's screen to close");
        assertEquals(add.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    /** Whether the screen's product list shows text in one of its rows, scrolled to each row in turn as a user does. */
    static boolean listShows(Activity screen, String text) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        if (rows == null || rows.getAdapter() == null) return false;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (shows(rows, text)) return true;
        }
        return false;
    }

    /** Taps the row of the screen's product list that shows text (its root view, as a user taps the row). */
    static void tapRow(Activity screen, String text) {
        await(() -> listShows(screen, text), text + " in the list");
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shows(row, text) && row.findViewById(R.id.root) != null) {
                row.findViewById(R.id.root).performClick();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Waits for a shown dialog holding a view with id, and returns its window's view. */
    static View dialogWith(int id) {
        View[] found = new View[1];
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }, "a dialog with " + id);
        return found[0];
    }

    static Activity openSearch(Activity list) {
        click(list, R.id.iv_search);
        return next(list);
    }

    static void searchFor(Activity search, String text) {
        ((TextView) search.findViewById(R.id.search).findViewById(R.id.search_edit)).setText(text);
    }
}
