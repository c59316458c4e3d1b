/*
 * Walks one registered company through the product jobs listed below, in a single test that drives
 * the app's screens under Robolectric and then checks the records the server object keeps. Setup
 * first writes the company, its settings, warehouses, storage location, products, purchases and
 * partner link straight into those records. Each job then opens screens with click and next, waits
 * with await until a view or record shows the expected state, and asserts on what was saved. The
 * jobs share the sale screen, the product list and the catalog activities, so their order matters:
 * later jobs reuse products, settings and screens that earlier ones left open.
 */
package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.procedure.ProcedureActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.pojo.Procedure;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.settings.DeviceMedia;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * Product jobs around a product added with more than the basics: H113 (opening stock in each of
 * the company's two warehouses); H114 (a picture from the device, picked and uploaded); H124 (a barcode held up to the camera lists the products that
 * hold it); H132 (a product's suppliers, from the company's purchase orders); H115 (a combo
 * product made of two products, each picked with its quantity); H116 (a product's auxiliary
 * material); H117 (a procedure found by name and picked); H119/H120 (one of a partner company's
 * products copied, with the copy setting leaving out barcodes and its prices at the ratio set); H112
 * (a product with specs, its prices set per SKU from its detail); H118 (its Red SKU kept at a
 * storage location, with the top edition and the product setting's SKU-location flag).
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
public class ProductExtrasTest extends AppDriver {

    /**
     * Login phone for the company registered below; loginWithPassword later signs in with it and
     * PASSWORD.
     */
    private static final String PHONE = "13800000026";
    private static final String PASSWORD = "secret-26";

    /**
     * Runs the jobs in sequence, because each one reuses state from the last: the combo tab needs
     * the combo flag switched on in H115, and H118's edit starts from the scarf detail that H112
     * opened.
     */
    @Test
    public void aProductIsAddedWithItsExtras() throws IOException {
        // registerCompany returns the company id, which every later server call uses to reach this
        // company's records.
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        // The company record is read, changed in memory and written back with put; the same read,
        // change and put pattern is used for the setting record below.
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the full (stock and warehouse) edition
        server.put(corp, "corp/corporation", company);
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 1 | 2); // stock and suppliers
        setting.addProperty("departmentFlag", 0x4000 | 0x8000000); // the company's trade keeps combos and auxiliary materials
        setting.addProperty("specialFlag", 0x400000); // storage locations kept
        server.put(corp, "corp/corporation/setting", setting);
        // Both warehouse ids are kept, because H113's assertions match saved stock rows to them.
        long main = warehouse(corp, "Main store");
        long east = warehouse(corp, "East depot");
        // storage locations per SKU (the top edition above, and the product setting's flag)
        List<JsonObject> productSettingRecords = server.records(corp, "corp/product/setting");
        // Falls back to an empty object when no product setting exists yet, so the flag can still
        // be written.
        JsonObject productSetting = productSettingRecords.isEmpty() ? new JsonObject() : productSettingRecords.get(0);
        // ORs the bit into whatever productFlag already holds, or into 0 when it is absent, so
        // bits set elsewhere survive; for example 0x1000 becomes 0x201000.
        productSetting.addProperty("productFlag", (productSetting.has("productFlag") ? productSetting.get("productFlag").getAsLong() : 0) | 0x200000);
        server.put(corp, "corp/product/setting", productSetting);
        // The company's only storage location, id 5001 with code B-02, sits in the main warehouse;
        // both H118 parts pick it as row 0 of their location lists.
        server.put(corp, "product/storage_location", JsonParser.parseString("{id: 5001, locationId: 5001, locationCode: 'B-02', "
                + "warehouseId: " + main + ", warehouseName: 'Main store'}").getAsJsonObject());
        // 601 and 602 share one barcode, while 603 has another. H124 expects a scan of the shared
        // code to list the first two and not Black Tea.
        product(corp, 601, "Green Tea 250g", "6901234567892");
        product(corp, 602, "Green Tea 500g", "6901234567892");
        product(corp, 603, "Black Tea", "6901234567809");
        // Oolong Tea (701) is the product whose purchases H132 reads; Pu-erh Tea (702) becomes
        // H116's auxiliary material. 601 and 603 are H115's combo parts.
        product(corp, 701, "Oolong Tea", "6901234567816");
        product(corp, 702, "Pu-erh Tea", "6901234567823");
        // the purchases the company made (test setup): Hill Farm twice, River Co once, a void one
        long hill = supplier(corp, "Hill Farm"), river = supplier(corp, "River Co"), lake = supplier(corp, "Lake Mill");
        // Oolong Tea's orders, in time order: Hill Farm 10 at 18, River Co 4 at 20, Hill Farm
        // again 6 at 17, and Lake Mill 9 at 15 with status 2. H132 expects only Hill Farm and
        // River Co, each with its latest order: Hill Farm 17.00 and 6.00Box, River Co 20.00 and
        // 4.00Box.
        purchase(corp, hill, 1_700_000_000_000L, 701, 10, 18, 0);
        purchase(corp, river, 1_700_100_000_000L, 701, 4, 20, 0);
        purchase(corp, hill, 1_700_200_000_000L, 701, 6, 17, 0);
        purchase(corp, lake, 1_700_300_000_000L, 701, 9, 15, 2);
        // This River Co purchase is of Pu-erh Tea, not Oolong Tea, so it does not add to the
        // supplier count H132 checks.
        purchase(corp, river, 1_700_300_000_000L, 702, 5, 30, 0);
        // a partner company with its own products, linked as the company this one copies from (test setup)
        long partner = server.registerCompany("13800000027", "secret-27", "Hill Tea Co", "Bo");
        // The partner's two products; H119/H120 copies only Mountain Tea and expects Valley Tea to
        // stay absent from this company.
        product(partner, 801, "Mountain Tea", "6901234567830");
        product(partner, 802, "Valley Tea", "6901234567847");
        server.put(corp, "corp/rela/upper_corp", JsonParser.parseString("{corpId: " + partner
                + ", corpName: 'Hill Tea Co'}").getAsJsonObject());
        // Login lands on the sale activity. Its tv_product button opens the product list, which is
        // kept open for the add form and closed once H113 to H118 are done.
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        click(sale, R.id.tv_product);
        Activity list = next(sale);

        // SalesCartTest.newProduct returns the add form for the new product "Jasmine Tea". The
        // saved record is found by that name at the end.
        Activity add = SalesCartTest.newProduct(list, "Jasmine Tea", "Box", "30");

        // H113: opening stock of 8 in the main store and 3 in the east depot
        click(add, R.id.et_stock_number);
        // The opening-stock screen, opened from the add form's stock field.
        Activity stock = next(add);
        RecyclerView rows = stock.findViewById(R.id.recycler);
        // There are exactly two rows because setup made two warehouses.
        await(() -> rows.getChildCount() == 2, "a row for each warehouse");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ((TextView) row.findViewById(R.id.et_simple_stock)).setText(shows(row, "Main store") ? "8" : "3");
        }
        TextView total = stock.findViewById(R.id.tv_total_stock);
        await(() -> total.getText().toString().contains("11.00Box"), "the total stock");
        SalesCartTest.screenshot(stock, "opening_stock"); // H113's rows, to be looked at
        // Closing the stock screen comes before returnResult, which carries its result back into
        // the add form, so the stock reaches the product being added.
        stock.onBackPressed();
        returnResult(add, stock);

        // H116: one Pu-erh Tea as its auxiliary material, a loss of 5%
        click(add, R.id.iv_add_auxiliary_material);
        Activity materials = next(add);
        // ProductCatalogTest helpers are reused here: searching "Pu-erh" narrows the list so that
        // tapRow can hit the Pu-erh Tea row and open its quantity screen.
        ProductCatalogTest.searchFor(materials, "Pu-erh");
        ProductCatalogTest.tapRow(materials, "Pu-erh Tea");
        Activity material = next(materials);
        await(() -> shows(material.getWindow().getDecorView(), "Pu-erh Tea"), "the material's quantity screen");
        // Saving with an empty quantity must be refused with a toast and must leave the screen
        // open; the next lines then fill it in.
        click(material, R.id.tv_save); // no quantity yet: refused
        assertEquals("Please enter a quantity", ShadowToast.getTextOfLatestToast());
        type(material, R.id.et_qty, "1");
        // The loss ratio is typed as a percentage. The saved accessory checked later holds it as a
        // fraction: 5 becomes 0.05.
        type(material, R.id.et_loss_ratio, "5");
        click(material, R.id.tv_save);
        await(material::isFinishing, "the material saved");
        // Only the quantity screen closes itself on save, so the material list behind it is
        // finished by hand before the add form is checked.
        materials.finish();
        await(() -> shows(add.findViewById(R.id.rv_auxiliary_material), "Pu-erh Tea"), "the product's auxiliary material");
        SalesCartTest.screenshot(add.findViewById(R.id.scroll_view), "auxiliary_material"); // H116's material row, to be looked at
        // H118 on adding: the product kept at the storage location B-02
        await(() -> add.findViewById(R.id.sji_storage_location).isShown(), "the storage location row");
        click(add, R.id.sji_storage_location);
        Activity places = next(add);
        RecyclerView placeRows = places.findViewById(R.id.rv_recycler);
        await(() -> shows(placeRows, "B-02"), "the company's storage locations");
        // Row 0 is B-02, because only one storage location exists for this company.
        placeRows.getChildAt(0).findViewById(R.id.ll_root).performClick();
        click(places, R.id.tv_save);
        returnResult(add, places);
        // The add form's item must show the picked location's code.
        assertEquals("B-02", ((SettingJumpItem) add.findViewById(R.id.sji_storage_location)).getValue());
        // H114: a picture from the device's media, picked in the gallery and uploaded
        DeviceMedia.putPicture(64, 64);
        // Media and storage permissions are granted before the image cell is tapped, so the picker
        // can open without a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.getMediaPermissions());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.storage());
        add.findViewById(R.id.add_image_view).findViewById(R.id.rl_add_image).performClick();
        // The add-image cell opens a dialog; dialogWith finds it by its album entry, and tapping
        // that entry opens the gallery.
        ProductCatalogTest.dialogWith(R.id.ll_photo_album_choose).findViewById(R.id.ll_photo_album_choose).performClick();
        Activity gallery = next(add);
        RecyclerView pictures = find(gallery.getWindow().getDecorView(), RecyclerView.class);
        // The gallery's first cell is the camera, so more than one child means the picture has
        // loaded. The last child is then the picture.
        await(() -> pictures.getChildCount() > 1, "the device's picture after the camera cell");
        pictures.getChildAt(pictures.getChildCount() - 1).performClick(); // the picture (after the camera cell)
        // The done button is matched by prefix, because its text includes the number picked.
        startingWith(gallery.getWindow().getDecorView(), "Done(1/").performClick(); // the picker's done, with the count picked
        returnResult(add, gallery);
        AddImageView images = add.findViewById(R.id.add_image_view);
        // getRealImageList only fills once the upload finishes; its first entry is the stored path
        // checked after saving.
        await(() -> images.getRealImageList().size() == 1, "the picture uploaded");
        String uploaded = images.getRealImageList().get(0);

        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the saved product's screen to close");

        // byName fails the test with an AssertionError if no product of that name was saved.
        JsonObject tea = byName(corp, "Jasmine Tea");
        assertTrue(uploaded.startsWith("product_img/"));
        assertEquals(uploaded, tea.getAsJsonArray("imageList").get(0).getAsString());
        JsonArray stocks = tea.getAsJsonArray("stocks");
        assertEquals(2, stocks.size());
        for (int i = 0; i < stocks.size(); i++) {
            JsonObject s = stocks.get(i).getAsJsonObject();
            // Each stock row is matched to its warehouse by id: main holds 8 and any other holds
            // 3.
            assertEquals(s.get("warehouseId").getAsLong() == main ? 8.0 : 3.0, s.get("warehouseStock").getAsDouble(), 0.001);
        }
        // Also fixes the order: the east depot's stock must come second.
        assertEquals(east, stocks.get(1).getAsJsonObject().get("warehouseId").getAsLong());
        JsonObject accessory = tea.getAsJsonArray("subAccessories").get(0).getAsJsonObject();
        assertEquals(702, accessory.get("productId").getAsLong());
        assertEquals(1.0, accessory.get("quantity").getAsDouble(), 0.001);
        assertEquals(0.05, accessory.get("lossRatio").getAsDouble(), 0.0001);
        // The product-level location id must be 5001, the B-02 record from setup.
        assertEquals(5001, tea.getAsJsonArray("storageLocationIds").get(0).getAsLong());
        // The product list is closed here, and the sale activity is reused for the scan.
        list.finish();

        // H124: a barcode that two products share, held up to the camera from the sale search,
        // lists both products (and not the third)
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A 200 ms beep with no preparation delay lets the scan's sound play without a real media
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan's beep
        // Switches to the shopping cart tab and runs the main looper so its search icon exists
        // before it is clicked.
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        ShadowLooper.idleMainLooper();
        click(sale, R.id.iv_search);
        Activity search = next(sale);
        click(search, R.id.iv_scan);
        Activity camera = next(search);
        // An image of the barcode shared by 601 and 602 is presented to the scanner view on the
        // camera screen. The camera screen must then close and open ScanCodeProductActivity.
        RemoteView.present(barcode("6901234567892"));
        await(camera::isFinishing, "the code read");
        Activity found = next(camera);
        assertTrue(found instanceof ScanCodeProductActivity);
        await(() -> ProductCatalogTest.listShows(found, "Green Tea 500g"), "the products with the code");
        assertTrue(ProductCatalogTest.listShows(found, "Green Tea 250g"));
        assertFalse(ProductCatalogTest.listShows(found, "Black Tea"));
        // The first barcode search request must carry the scanned code.
        assertTrue(server.received("product/sale_product/search_barcode").get(0).contains("6901234567892"));
        found.finish();

        // H132: from the purchase cart's product list, the product's suppliers
        click(sale, R.id.tv_warehouse);
        Activity warehouse = next(sale);
        click(warehouse, R.id.ll_add_product_to_shopping);
        Activity products = next(warehouse);
        await(() -> ProductCatalogTest.listShows(products, "Oolong Tea"), "the products to buy");
        RecyclerView productRows = products.findViewById(R.id.recycler_view);
        // Scans the visible rows and taps the supplier link of the Oolong Tea row only.
        for (int i = 0; i < productRows.getChildCount(); i++) {
            if (shows(productRows.getChildAt(i), "Oolong Tea")) productRows.getChildAt(i).findViewById(R.id.tv_supplier).performClick();
        }
        Activity suppliers = next(products);
        RecyclerView supplierRows = suppliers.findViewById(R.id.rv_list);
        // Exactly two rows: Hill Farm's two orders collapse to one row, and Lake Mill's status 2
        // order is left out.
        await(() -> supplierRows.getChildCount() == 2, "the product's two suppliers");
        // The title uses the view_suppliers_format string with the count 2.
        assertEquals(suppliers.getString(R.string.view_suppliers_format, 2), ((SimpleActionBar) suppliers.findViewById(R.id.top_bar)).getTitleView().getText().toString());
        for (int i = 0; i < supplierRows.getChildCount(); i++) {
            View row = supplierRows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_supplier_name)).getText().toString();
            boolean hillRow = name.contains("Hill Farm");
            // Any supplier other than Hill Farm or River Co fails, and the row's name is shown as
            // the message.
            assertTrue(name, hillRow || name.contains("River Co"));
            // the latest purchase's price and quantity of each
            assertEquals(hillRow ? "17.00" : "20.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(hillRow ? "6.00Box" : "4.00Box", ((TextView) row.findViewById(R.id.tv_quantity)).getText().toString());
        }
        suppliers.finish();
        products.finish();
        warehouse.finish();

        // H115: combos switched on in the product settings; a combo of two Green Tea 250g and one
        // Black Tea, its parts picked with their quantities
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_product_setting);
        Activity productSettings = next(settings);
        // The switch is awaited until it shows before it is tapped. The await after it polls the
        // server's product setting until bit 4096 of productFlag is set, which the test treats as
        // combos switched on.
        await(() -> productSettings.findViewById(R.id.sc_combo).isShown(), "the product settings");
        productSettings.findViewById(R.id.sc_combo).performClick();
        await(() -> server.records(corp, "corp/product/setting").get(0).has("productFlag")
                && (server.records(corp, "corp/product/setting").get(0).get("productFlag").getAsLong() & 4096) != 0, "combos switched on");
        productSettings.finish();
        settings.finish();
        // The id of the company's first price type, read from the product setting after the
        // switch.
        long priceType = server.records(corp, "corp/product/setting").get(0).getAsJsonArray("priceTypeList").get(0).getAsJsonObject().get("priceTypeId").getAsLong();
        for (String name : new String[]{"Green Tea 250g", "Black Tea"}) { // the parts' prices are of the company's first price type (test setup)
            JsonObject part = byName(corp, name);
            // Each part's first price is tagged with that price type and written back, so the
            // combo form can price it.
            part.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList").get(0).getAsJsonObject().addProperty("priceTypeId", priceType);
            server.put(corp, "product/product_v2", part);
        }
        click(sale, R.id.tv_product);
        Activity catalog = next(sale);
        // The combo tab is picked by its label text, and the add button then opens a new combo
        // form.
        clickText(catalog.findViewById(R.id.commonTabLayout), catalog.getString(R.string.combo));
        click(catalog, R.id.iv_add);
        Activity combo = next(catalog);
        await(() -> combo.findViewById(R.id.iv_add_child_product).isShown(), "the new combo's form");
        assertFalse(combo.findViewById(R.id.ll_auxiliary_material).isShown()); // the app keeps auxiliary materials off combos
        // Each part goes through the same steps: pick it from the list, enter its quantity, save,
        // then close the pick list by hand. Green Tea 250g gets 2 and Black Tea gets 1.
        for (String[] part : new String[][]{{"Green Tea 250g", "2"}, {"Black Tea", "1"}}) {
            click(combo, R.id.iv_add_child_product);
            Activity pick = next(combo);
            ProductCatalogTest.tapRow(pick, part[0]);
            Activity qty = next(pick);
            await(() -> shows(qty.getWindow().getDecorView(), part[0]), "the part's quantity screen");
            type(qty, R.id.et_qty, part[1]);
            click(qty, R.id.tv_save);
            await(qty::isFinishing, "the part's quantity saved");
            pick.finish();
        }
        RecyclerView parts = combo.findViewById(R.id.rv_combo_child_product);
        await(() -> shows(parts, "Green Tea 250g") && shows(parts, "Black Tea"), "the combo's parts");
        RecyclerView comboPrices = combo.findViewById(R.id.rv_price);
        await(() -> comboPrices.getChildCount() > 0, "the combo's price rows");
        TextView comboPrice = comboPrices.getChildAt(0).findViewById(R.id.et_price);
        // Each part has a price of 20, so the combo starts at 60 before it is overwritten with 55.
        assertEquals(60, Double.parseDouble(comboPrice.getText().toString()), 0.001); // rebuilt from its parts: 2 x 20 + 1 x 20
        comboPrice.setText("55");
        type(combo, R.id.et_product_name, "Tea Sampler");
        SalesCartTest.screenshot(combo.findViewById(R.id.scroll_view), "combo"); // H115's parts, to be looked at
        click(combo, R.id.tv_confirm);
        await(combo::isFinishing, "the combo saved");
        JsonObject sampler = byName(corp, "Tea Sampler");
        JsonArray subs = sampler.getAsJsonArray("subProducts");
        assertEquals(2, subs.size());
        for (int i = 0; i < subs.size(); i++) {
            JsonObject sub = subs.get(i).getAsJsonObject();
            // Product 601 (Green Tea 250g) must keep quantity 2; the other part, 603, must keep 1.
            assertEquals(sub.get("productId").getAsLong() == 601 ? 2.0 : 1.0, sub.get("quantity").getAsDouble(), 0.001);
        }
        await(() -> ProductCatalogTest.listShows(catalog, "Tea Sampler"), "the combo in the combo list");

        // H117 (nc: nothing opens it): the company's procedures, searched by name, one picked
        server.put(corp, "salesbooster/flowable/definition", JsonParser.parseString(
                "{id: 'p1', key: 'roast', name: 'Roast and pack', version: 1}").getAsJsonObject());
        server.put(corp, "salesbooster/flowable/definition", JsonParser.parseString(
                "{id: 'p2', key: 'blend', name: 'Blend', version: 1}").getAsJsonObject());
        // The activity is started directly from an explicit intent, with the catalog as its
        // context.
        Activity procedures = open(new Intent(catalog, ProcedureActivity.class));
        RecyclerView procedureRows = procedures.findViewById(R.id.rv_flowable);
        await(() -> shows(procedureRows, "Blend") && shows(procedureRows, "Roast and pack"), "the procedures");
        type(procedures, R.id.cet_search, "Roast");
        // Typing "Roast" must drop Blend and keep Roast and pack.
        await(() -> !shows(procedureRows, "Blend") && shows(procedureRows, "Roast and pack"), "the procedure found by name");
        clickText(procedureRows, "Roast and pack");
        await(procedures::isFinishing, "the procedure picked");
        // The picked procedure comes back as serialized bytes under the "flowable" extra of the
        // result intent; after deserializing, its key must be "roast".
        Procedure picked = (Procedure) SerializeUtils.deserialize(
                Shadows.shadowOf(procedures).getResultIntent().getByteArrayExtra("flowable"));
        assertEquals("roast", picked.getKey());

        // H119/H120: one of the partner's products copied, its prices at 110%
        click(catalog, R.id.ly_copy_product_tips);
        Activity entrance = next(catalog);
        // The tip text must end with " 1 2", one partner and its two products, before the partner
        // entry is tapped.
        await(() -> ((TextView) entrance.findViewById(R.id.tv_tips)).getText().toString().endsWith(" 1 2")
                && entrance.findViewById(R.id.tv_lower_corp).isShown(), "the partners and their products counted");
        click(entrance, R.id.tv_lower_corp);
        Activity copy = next(entrance);
        RecyclerView offered = copy.findViewById(R.id.rv_product);
        await(() -> shows(offered, "Mountain Tea") && shows(offered, "Valley Tea"), "the partner's products");
        // the copy setting: barcodes are not copied
        ((SimpleActionBar) copy.findViewById(R.id.top_bar)).getRightImageView().performClick();
        Activity copySetting = next(copy);
        RecyclerView settingRows = copySetting.findViewById(R.id.rv_setting_list);
        await(() -> shows(settingRows, "Bar code"), "the attributes a copy carries");
        View brandItem = startingWith(settingRows, "Brand"); // brand turned off, then Reset turns every one on again
        while (brandItem.findViewById(R.id.iv_select) == null) brandItem = (View) brandItem.getParent();
        brandItem.findViewById(R.id.iv_select).performClick();
        click(copySetting, R.id.tv_reset);
        View barcodeItem = startingWith(settingRows, "Bar code");
        while (barcodeItem.findViewById(R.id.iv_select) == null) barcodeItem = (View) barcodeItem.getParent();
        barcodeItem.findViewById(R.id.iv_select).performClick();
        click(copySetting, R.id.tv_ok);
        await(copySetting::isFinishing, "the copy setting saved");
        // The first saved copy setting must still carry "brand":1, showing that Reset undid the
        // brand toggle; only the bar code was switched off after it.
        assertTrue(server.received("product/cp/product/set_copy_setting").get(0).contains("\"brand\":1"));
        // Only Mountain Tea's row is selected, so the picked count must read "1".
        for (int i = 0; i < offered.getChildCount(); i++) {
            if (shows(offered.getChildAt(i), "Mountain Tea")) offered.getChildAt(i).findViewById(R.id.iv_select).performClick();
        }
        await(() -> ((TextView) copy.findViewById(R.id.tv_product_number)).getText().toString().equals("1"), "one product picked");
        click(copy, R.id.tv_next);
        Activity categories = next(copy);
        // The category screen is confirmed without changes and its result handed back to the copy
        // screen, which then opens the price ratios.
        click(categories, R.id.tv_ok);
        returnResult(copy, categories);
        Activity ratios = next(copy);
        RecyclerView ratioRows = ratios.findViewById(R.id.rv_price_setting);
        await(() -> ratioRows.getChildCount() > 1, "a ratio for each price");
        // Index 0 is skipped; every later ratio row gets 110. The copy's first price becomes 20 x
        // 110% = 22.
        for (int i = 1; i < ratioRows.getChildCount(); i++) {
            ((TextView) ratioRows.getChildAt(i).findViewById(R.id.et_cost)).setText("110");
        }
        click(ratios, R.id.tv_ok);
        await(() -> byNameOrNull(corp, "Mountain Tea") != null, "the product copied");
        assertEquals(null, byNameOrNull(corp, "Valley Tea"));
        JsonObject copied = byNameOrNull(corp, "Mountain Tea");
        assertEquals(22.0, copied.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList")
                .get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        // The copy keeps no barcodes, because the bar code attribute was switched off.
        assertEquals(0, copied.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("barcodeList").size());

        // H112: a product with the specs Red and Blue, its SKU prices set one by one from the
        // detail's price view and saved, the stand-in keeping each SKU's own price
        server.put(corp, "product/product_v2", JsonParser.parseString("{id: 901, productId: 901, productName: 'Silk Scarf', "
                + "unit1Name: 'Box', productStatus: " + (1 | 4 | 0x80) + ", unitList: [{unitId: 1, unitName: 'Box', unitRatio: 1, "
                + "priceList: " + sixPrices() + ", barcodeList: []}], specDetailList: [{specId: 11, specName: 'Colour', "
                + "specElements: [{specId: 11, elementId: 21, elementName: 'Red'}, {specId: 11, elementId: 22, elementName: 'Blue'}]}], "
                + "productSkuModels: [" + sku(1001, 21, "Red") + ", " + sku(1002, 22, "Blue") + "]}").getAsJsonObject());
        // The old catalog is finished and a new product list is opened from the sale screen; it
        // must list Silk Scarf.
        catalog.finish();
        click(sale, R.id.tv_product);
        Activity scarves = next(sale);
        await(() -> ProductCatalogTest.listShows(scarves, "Silk Scarf"), "the product with specs");
        ProductCatalogTest.tapRow(scarves, "Silk Scarf");
        Activity scarf = next(scarves);
        // The null check lets the await poll before the view exists.
        await(() -> scarf.findViewById(R.id.tv_look_change) != null && scarf.findViewById(R.id.tv_look_change).isShown(), "the detail's SKU prices");
        click(scarf, R.id.tv_look_change);
        Activity skuPrices = next(scarf);
        RecyclerView skuRows = skuPrices.findViewById(R.id.rv_sku_price);
        await(() -> skuRows.getChildCount() == 2, "a row for each SKU");
        // Opening the SKU prices screen must have asked for the price ratio setting at least once.
        assertTrue(server.received("corp/price_ratio_setting/get").size() > 0);
        for (int i = 0; i < skuRows.getChildCount(); i++) {
            View row = skuRows.getChildAt(i);
            RecyclerView cells = row.findViewById(R.id.rv_price);
            await(() -> cells.getChildCount() > 0, "the SKU's price cells");
            // The only cell starting with "20" is the first price, since the others run from 19 to
            // 15. It becomes 25 on Red's row and 27 on Blue's row.
            for (int j = 0; j < cells.getChildCount(); j++) { // the sale price's cell, the one showing 20
                TextView cell = cells.getChildAt(j).findViewById(R.id.et_price);
                if (cell.getText().toString().startsWith("20")) cell.setText(shows(row, "Red") ? "25" : "27");
            }
        }
        click(skuPrices, R.id.tv_save);
        await(skuPrices::isFinishing, "the SKU prices saved");

        // Passing the saved prices back to the detail makes it send a product update; the test
        // waits for at least one update.
        returnResult(scarf, skuPrices);
        await(() -> server.received("product/product_v2/update").size() > 0, "the product saved");
        for (JsonElement e : byName(corp, "Silk Scarf").getAsJsonArray("productSkuModels")) {
            JsonObject sku = e.getAsJsonObject();
            double price = sku.getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble();
            // SKU 1001 (Red) must hold 25, and the other SKU, 1002, must hold 27.
            assertEquals(sku.get("skuId").getAsLong() == 1001 ? 25.0 : 27.0, price, 0.001);
        }

        // H118: the product edited, the Red SKU kept at storage location B-02
        scarf.findViewById(R.id.product_detail_menu_layout).findViewById(R.id.tv_edit).performClick();
        Activity scarfEdit = next(scarf);
        TextView scarfName = scarfEdit.findViewById(R.id.et_product_name);
        // Waits for the edit form to load the product name and show the storage location row.
        await(() -> scarfName.getText().toString().equals("Silk Scarf") && scarfEdit.findViewById(R.id.sji_storage_location).isShown(), "the SKUs' storage locations");
        click(scarfEdit, R.id.sji_storage_location);
        Activity skuLocations = next(scarfEdit);
        RecyclerView locationRows = skuLocations.findViewById(R.id.recycler_view);
        await(() -> locationRows.getChildCount() == 2, "a row for each SKU");
        for (int i = 0; i < locationRows.getChildCount(); i++) {
            // Only the Red SKU's row is tapped, which opens the location picker.
            if (shows(locationRows.getChildAt(i), "Red")) locationRows.getChildAt(i).findViewById(R.id.ll_root).performClick();
        }
        Activity pickLocation = next(skuLocations);
        RecyclerView pickRows = pickLocation.findViewById(R.id.rv_recycler);
        await(() -> shows(pickRows, "B-02"), "the company's storage locations");
        pickRows.getChildAt(0).findViewById(R.id.ll_root).performClick();
        click(pickLocation, R.id.tv_save);
        returnResult(skuLocations, pickLocation);
        // startingWith finds the label "Red". Its parent holds the row's tv_storage_location,
        // which must end with B-02.
        await(() -> startingWith(locationRows, "Red") != null && ((TextView) ((View) startingWith(locationRows, "Red").getParent())
                .findViewById(R.id.tv_storage_location)).getText().toString().endsWith("B-02"), "the Red SKU's location");
        ((SimpleActionBar) skuLocations.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        returnResult(scarfEdit, skuLocations);
        // Waits for the latest dialog to close before saving, so the SKUs have been read back.
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), "the SKUs read back with their locations");
        // The count of updates is taken before confirming, so the await below needs an update
        // newer than H112's save.
        int updates = server.received("product/product_v2/update").size();
        click(scarfEdit, R.id.tv_confirm);
        await(() -> server.received("product/product_v2/update").size() > updates, "the edited product saved");
        for (JsonElement e : byName(corp, "Silk Scarf").getAsJsonArray("productSkuModels")) {
            JsonObject sku = e.getAsJsonObject();
            JsonArray ids = sku.getAsJsonArray("storageLocationIds");
            // Red (1001) must keep location 5001; Blue may have no list or an empty one.
            if (sku.get("skuId").getAsLong() == 1001) assertEquals(5001, ids.get(0).getAsLong());
            else assertTrue(ids == null || ids.isEmpty());
        }
    }

    /** A SKU of one spec element with its sale price (test setup). */
    private static String sku(long id, long element, String name) {
        // Builds a SKU's JSON with one Colour element, no stock and the six prices; the spec id 11
        // matches the one used in Silk Scarf's spec list.
        return "{skuId: " + id + ", elements: [{specId: 11, specName: 'Colour', elementId: " + element + ", elementName: '" + name
                + "'}], stocks: [], priceList: " + sixPrices() + "}";
    }

    /** The six sale prices a product keeps for a unit: 20, 19, ... 15 (test setup). */
    private static String sixPrices() {
        // code runs from 1 to 6, giving prices of 21 - code: 20 for code 1, down to 15 for code 6.
        // The first entry opens the array, and every later one is preceded by a comma.
        StringBuilder prices = new StringBuilder();
        for (int code = 1; code <= 6; code++) {
            prices.append(code == 1 ? "[" : ", ").append("{priceTypeCode: ").append(code).append(", unitIndex: 0, price: ").append(21 - code).append("}");
        }
        return prices.append("]").toString();
    }

    /**
     * Searches this company's product records in order and returns the first whose productName
     * equals name exactly, or null when there is none.
     */
    private JsonObject byNameOrNull(long corp, String name) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (p.get("productName").getAsString().equals(name)) return p;
        }
        return null;
    }

    /**
     * Depth-first, children in index order: returns the first TextView (the view itself included)
     * whose text starts with prefix, or null when none matches.
     */
    private static View startingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = startingWith(((android.view.ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same search as byNameOrNull, but an absent product fails the test with its name in the
     * message.
     */
    private JsonObject byName(long corp, String name) {
        JsonObject p = byNameOrNull(corp, name);
        if (p == null) throw new AssertionError("no product " + name);
        return p;
    }

    /**
     * Stores an active supplier and returns the id the server assigned to it.
     */
    private long supplier(long corp, String name) {
        return server.put(corp, "crm/supplier", JsonParser.parseString("{companyName: '" + name
                + "', supplierStatus: 1, tradeCollect: {}}").getAsJsonObject()).get("id").getAsLong();
    }

    /** A purchase order of the supplier with one line (test setup, in the shape the purchase stand-in keeps). */
    private void purchase(long corp, long supplier, long time, long product, double qty, double price, int status) {
        // The order is stored first, so its assigned id can link the order line. The line's SKU id
        // is product + 100, matching the SKU made by product(); for example 701 gives 801.
        JsonObject order = server.put(corp, "stockorder/stockorder", JsonParser.parseString("{supplierId: " + supplier
                + ", businessTime: " + time + ", orderStatus: " + status + "}").getAsJsonObject());
        server.put(corp, "purchase/order_line", JsonParser.parseString("{orderId: " + order.get("id").getAsLong()
                + ", productId: " + product + ", quantity: " + qty + ", quantityUnitName: 'Box', priceUnitName: 'Box', "
                + "skuList: [{skuId: " + (product + 100) + ", quantity: " + qty + ", purchasePrice: " + price + "}]}").getAsJsonObject());
    }

    /** An EAN-13 barcode as the camera sees it. */
    private static Bitmap barcode(String code) {
        try {
            // The bitmap takes the matrix's own width and height, and each set bit becomes a black
            // pixel.
            BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 400, 160);
            Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return bitmap;
        } catch (WriterException e) {
            // Any failure to encode is turned into an AssertionError, so the test fails instead of
            // needing a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A product of the company with one unit, its price and a barcode (test setup, not the job). */
    private void product(long corp, long id, String name, String code) {
        // The record has one Box unit with ratio 1, a price of 20 for price type code 1, the given
        // barcode and one SKU with id id + 100.
        server.put(corp, "product/product_v2", JsonParser.parseString("{id: " + id + ", productId: " + id
                + ", productName: '" + name + "', unit1Name: 'Box', unitList: [{unitId: 1, unitName: 'Box', unitRatio: 1, "
                + "priceList: [{priceTypeCode: 1, price: 20}], barcodeList: [{barcodeValue: '" + code + "'}]}], "
                + "productSkuModels: [{skuId: " + (id + 100) + ", elements: [], stocks: [], priceList: []}], productStatus: 1}")
                .getAsJsonObject());
    }

    /**
     * Stores an active warehouse and returns its warehouseId field, a different key from the "id"
     * that supplier reads.
     */
    private long warehouse(long corp, String name) {
        return server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: '" + name
                + "', warehouseStatus: 1}").getAsJsonObject()).get("warehouseId").getAsLong();
    }
}
