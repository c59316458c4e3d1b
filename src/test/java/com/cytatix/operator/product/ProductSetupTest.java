package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.unit.UnitActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Product jobs of the settings: H109 (a unit rule switched on and added), H110 (specs switched on,
 * a spec with a group of two elements), H129 (an extension
 * attribute added to the products; a price renamed and switched on), H130 (a multi price type
 * added) and H131 (a sale price ratio set for the price just switched on); then H109's units screen
 * (nc), opened by name: a product's assist units with their ratios and its default unit, and a
 * deleted unit's barcode moved to the base unit; and H99
 * with specs: a product added from the product list with two specs, Colour's Red and Blue and
 * Size's S and M, picked, saved with a SKU for each combination.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class ProductSetupTest extends AppDriver {

    private static final String PHONE = "13800000023";
    private static final String PASSWORD = "secret-23";

    @Test
    public void productSetupIsManagedFromTheSettings() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, PASSWORD);
        Activity settings = openSettings(sale);

        // H109: unit rules switched on, and a rule "Box" priced, "Piece" ordered added
        click(settings, R.id.sji_product_setting);
        Activity productSettings = next(settings);
        await(() -> productSettings.findViewById(R.id.sc_auto_sync).isShown(), "the product settings");
        click(productSettings, R.id.sji_default_unit_rule);
        Activity rules = next(productSettings);
        CompoundButton ruleSwitch = rules.findViewById(R.id.sc_unit);
        await(() -> !server.received("corp/default_unit_rule/list").isEmpty(), "the unit rule screen");
        ruleSwitch.performClick();
        await(() -> (num(setting(corp), "productFlag") & 2048) != 0, "unit rules switched on");
        ((SimpleActionBar) rules.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        View ruleDialog = ProductCatalogTest.dialogWith(R.id.et_offer_unit);
        ((TextView) ruleDialog.findViewById(R.id.et_offer_unit)).setText("Box");
        ((TextView) ruleDialog.findViewById(R.id.et_order_unit)).setText("Piece");
        ruleDialog.findViewById(R.id.tv_save).performClick();
        await(() -> shows(rules.findViewById(R.id.list_view), "Box") && shows(rules.findViewById(R.id.list_view), "Piece"),
                "the new unit rule listed");
        rules.finish();

        // H110: specs switched on; a spec "Colour" added, with a group "Basic" of the elements Red and Blue
        click(productSettings, R.id.sji_product_spec);
        Activity specs = next(productSettings);
        await(() -> !server.received("product/basis_info/specification/corporation").isEmpty(), "the spec list");
        CompoundButton specSwitch = specs.findViewById(R.id.switch_specification);
        if (!specSwitch.isChecked()) specSwitch.performClick();
        await(() -> (num(setting(corp), "productFlag") & 8) != 0, "specs switched on");
        ((SimpleActionBar) specs.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
        View specDialog = ProductCatalogTest.dialogWith(R.id.et_content);
        ((TextView) specDialog.findViewById(R.id.et_content)).setText("Colour");
        specDialog.findViewById(R.id.tv_ok).performClick();
        RecyclerView specRows = specs.findViewById(R.id.recycler);
        await(() -> shows(specRows, "Colour"), "the new spec listed");
        clickText(specRows, "Colour");
        Activity elements = next(specs);
        RecyclerView groups = elements.findViewById(R.id.recycler_view);
        await(() -> !server.received("product/basis_info/spec/corporation/spec_id").isEmpty(), "the spec's groups");
        ((SimpleActionBar) elements.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        View groupDialog = ProductCatalogTest.dialogWith(R.id.iv_selected);
        TextView groupName = groupDialog.findViewById(R.id.et_content);
        groupName.setText("Basic colours of the shirts and the ties"); // at the limit of 40, a letter typed inside is refused
        groupName.getEditableText().insert(5, "s");
        assertEquals("Basic colours of the shirts and the ties", groupName.getText().toString());
        ((TextView) groupDialog.findViewById(R.id.et_content)).setText("Basic");
        groupDialog.findViewById(R.id.tv_ok).performClick();
        await(() -> shows(groups, "Basic"), "the new group");
        groups.findViewById(R.id.iv_edit).performClick(); // the group's elements
        Activity group = next(elements);
        for (String element : new String[]{"Red", "Blue"}) {
            ((SimpleActionBar) group.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
            View elementDialog = ProductCatalogTest.dialogWith(R.id.cb_check);
            ((TextView) elementDialog.findViewById(R.id.et_content)).setText(element);
            com.cytatix.operator.sale.SalesCartTest.screenshot(elementDialog, "spec_value_dialog"); // the add-to-products row, to be looked at
            elementDialog.findViewById(R.id.tv_ok).performClick();
            await(() -> shows(group.findViewById(R.id.recycler_view), element), element + " in the group");
        }
        group.onBackPressed(); // saves the group
        returnResult(elements, group);
        await(() -> shows(groups, "Red") && shows(groups, "Blue"), "the group's elements");
        elements.onBackPressed(); // saves the spec
        returnResult(specs, elements);
        await(() -> shows(specRows, "Blue，Red") || shows(specRows, "Red，Blue"), "the spec's elements listed");
        JsonObject colour = server.records(corp, "product/basis_info/spec").get(0);
        JsonObject basic = colour.getAsJsonArray("proSpecGroups").get(0).getAsJsonObject();
        assertEquals("Basic", basic.get("specGroupName").getAsString());
        assertEquals(2, colour.getAsJsonArray("specElements").size());
        specs.finish();

        // H129: an extension attribute "Origin" added to the product attributes and saved
        click(productSettings, R.id.sji_user_defined_attribute);
        Activity attrs = next(productSettings);
        RecyclerView attrRows = attrs.findViewById(R.id.list_view);
        String addAttr = attrs.getString(R.string.add_product_extension_attr);
        await(() -> !server.received("corp/corp_attr/get").isEmpty() && shows(attrRows, addAttr), "the attributes");
        clickText(attrRows, addAttr); // the last row adds one
        View attrDialog = ProductCatalogTest.dialogWith(R.id.et_content);
        ((TextView) attrDialog.findViewById(R.id.et_content)).setText("Origin");
        attrDialog.findViewById(R.id.tv_ok).performClick();
        await(() -> server.received("corp/corp_attr/upsert").size() == 1, "the attribute added");
        ((SimpleActionBar) attrs.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        await(attrs::isFinishing, "the attributes saved");
        List<JsonObject> corpAttrs = server.records(corp, "corp/corp_attr");
        assertEquals(1, corpAttrs.size());
        assertEquals("Origin", corpAttrs.get(0).get("attrName").getAsString());
        productSettings.finish();

        // H129: the second price named "Wholesale" and switched on, in the order settings
        Activity saleSettings = openSaleSettings(settings);
        click(saleSettings, R.id.sji_user_defined_price);
        Activity prices = next(saleSettings);
        RecyclerView priceRows = prices.findViewById(R.id.rv_user_define);
        await(() -> priceRows.getChildCount() > 1, "the price names");
        View second = priceRows.getChildAt(1);
        ((TextView) second.findViewById(R.id.et_content)).setText("Wholesale");
        second.findViewById(R.id.switchCompat).performClick();
        ((SimpleActionBar) prices.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        await(prices::isFinishing, "the price names saved");
        JsonObject price2 = setting(corp).getAsJsonArray("priceTypeList").get(1).getAsJsonObject();
        assertEquals("Wholesale", price2.get("priceTypeName").getAsString());
        assertEquals(1, price2.get("priceTypeStatus").getAsInt()); // the protocol's booleans are 0 and 1
        returnResult(saleSettings, prices);

        // H130: a multi price type "VIP" added
        click(saleSettings, R.id.sji_multi_price);
        Activity multi = next(saleSettings);
        ((SimpleActionBar) multi.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        View multiDialog = ProductCatalogTest.dialogWith(R.id.et_price_name);
        ((TextView) multiDialog.findViewById(R.id.et_price_name)).setText("VIP");
        multiDialog.findViewById(R.id.tv_confirm).performClick();
        await(() -> shows(multi.findViewById(R.id.rv_recycler), "VIP"), "the multi price listed");
        assertEquals("VIP", server.records(corp, "corp/corp_multi_price").get(0).get("priceName").getAsString());
        multi.finish();

        // H131: the wholesale price set at 90% of the first price
        click(saleSettings, R.id.rl_price_scale);
        Activity scale = next(saleSettings);
        RecyclerView ratios = scale.findViewById(R.id.recycler_view);
        await(() -> shows(ratios, "Wholesale"), "the price ratios");
        for (int i = 0; i < ratios.getChildCount(); i++) {
            if (shows(ratios.getChildAt(i), "Wholesale")) {
                ((TextView) ratios.getChildAt(i).findViewById(R.id.et_price)).setText("90");
            }
        }
        ((SimpleActionBar) scale.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        await(() -> !server.records(corp, "corp/price_ratio_setting").isEmpty(), "the ratios saved");
        assertEquals(0.9, server.records(corp, "corp/price_ratio_setting").get(0).get("price2Ratio").getAsDouble(), 0.0001);

        // H109 (nc: nothing opens the units screen): a product sold by the Box gets a Case of 12
        // boxes and a Pallet of 10 cases, the Case its default; leaving with a ratio missing is refused
        Product boxed = (Product) JsonHelper.getInstance().fromJson("{productId: 1, productName: 'Green Tea', unitList: "
                + "[{unitName: 'Box', unitRatio: 1, priceList: [], barcodeList: []}]}", Product.class);
        ProductSetting prices2 = (ProductSetting) JsonHelper.getInstance().fromJson(setting(corp).toString(), ProductSetting.class);
        Intent toUnits = new Intent(sale, UnitActivity.class);
        toUnits.putExtra("product", SerializeUtils.serialize(boxed));
        toUnits.putExtra("product_setting", SerializeUtils.serialize(prices2));
        Activity units = open(toUnits);
        click(units, R.id.ll_add_new_unit);
        ((MultiLineEditTextView) units.findViewById(R.id.sei_assist_unit1)).getEditText().setText("Case");
        ShadowLooper.idleMainLooper();
        units.onBackPressed(); // the Case's ratio still missing
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!units.isFinishing());
        type(units, R.id.et_conversion_relation1, "12");
        ShadowLooper.idleMainLooper();
        click(units, R.id.ll_add_new_unit);
        ((MultiLineEditTextView) units.findViewById(R.id.sei_assist_unit2)).getEditText().setText("Pallet");
        type(units, R.id.et_conversion_relation2, "10");
        click(units, R.id.iv_choose_assist_unit1);
        units.onBackPressed();
        await(units::isFinishing, "the units kept");
        Product kept = (Product) SerializeUtils.deserialize(Shadows.shadowOf(units).getResultIntent().getByteArrayExtra("product"));
        assertEquals(3, kept.unitList.size());
        assertEquals("Case", kept.unitList.get(1).unitName);
        assertEquals(12.0, kept.unitList.get(1).unitRatio, 0.001);
        assertEquals("Pallet", kept.unitList.get(2).unitName);
        assertEquals(120.0, kept.unitList.get(2).unitRatio, 0.001); // 10 cases of 12 boxes
        assertEquals(1, kept.productDefaultUnitIndex);
        // a Case deleted: its barcode goes to the Box with the Box's unit index
        Product cased = (Product) JsonHelper.getInstance().fromJson("{productId: 1, productName: 'Green Tea', unitList: "
                + "[{unitName: 'Box', unitRatio: 1, priceList: [], barcodeList: []}, {unitName: 'Case', unitRatio: 12, "
                + "priceList: [], barcodeList: [{barcodeValue: '6901', unitIndex: 1}]}]}", Product.class);
        toUnits.putExtra("product", SerializeUtils.serialize(cased));
        Activity uncased = open(toUnits);
        click(uncased, R.id.tv_delete_assist_unit1);
        dialogShowing(uncased, uncased.getString(R.string.del_unit_hint)).findViewById(R.id.tv_right).performClick();
        uncased.onBackPressed();
        await(uncased::isFinishing, "the Case deleted");
        Product merged = (Product) SerializeUtils.deserialize(Shadows.shadowOf(uncased).getResultIntent().getByteArrayExtra("product"));
        assertEquals(1, merged.unitList.size());
        assertEquals(0, merged.unitList.get(0).barcodeList.get(0).unitIndex);

        // H99/H110: a product with two specs, Colour's Red and Blue and Size's S and M, added from the
        // product list (the spec Size is test setup, kept as the spec screen above keeps Colour)
        server.put(corp, "product/basis_info/spec", JsonParser.parseString("{specId: 9100, specName: 'Size', proSpecGroups: "
                + "[{specGroupId: 9101, specGroupName: 'Basic', specGroupElements: " + SIZES + "}], specElements: " + SIZES + "}")
                .getAsJsonObject());
        click(sale, R.id.tv_product);
        Activity list = next(sale);
        Activity add = SalesCartTest.newProduct(list, "Silk Scarf");
        assertEquals(add.getString(R.string.add_product), ((SimpleActionBar) add.findViewById(R.id.simple_text_actionBar)).getTitleView().getText().toString());
        SalesCartTest.unitField(add).setText("Piece");
        click(add, R.id.sji_specification);
        Activity category = next(add);
        ShadowLooper.idleMainLooper();
        await(() -> shows(category.getWindow().getDecorView(), "Colour"), "the company's specs");
        clickText(category.getWindow().getDecorView(), "Colour");
        Activity colours = next(category);
        ShadowLooper.idleMainLooper();
        clickText(colours.getWindow().getDecorView(), "Red");
        clickText(colours.getWindow().getDecorView(), "Blue");
        click(colours, R.id.tv_save);
        returnResult(category, colours);
        clickText(category.getWindow().getDecorView(), "Size");
        Activity sizes = next(category);
        ShadowLooper.idleMainLooper();
        clickText(sizes.getWindow().getDecorView(), "S");
        clickText(sizes.getWindow().getDecorView(), "M");
        click(sizes, R.id.tv_save);
        returnResult(category, sizes);
        await(() -> shows(category.getWindow().getDecorView(), "2"), "Size picked as the second spec");
        click(category, R.id.tv_save);
        category.onBackPressed();
        returnResult(add, category);
        assertEquals("Colour,Size", ((SettingJumpItem) add.findViewById(R.id.sji_specification)).getValue());
        RecyclerView addPrices = add.findViewById(R.id.rv_price);
        await(() -> addPrices.getChildCount() > 0, "the price rows");
        ((TextView) addPrices.getChildAt(0).findViewById(R.id.et_price)).setText("30");
        ((TextView) addPrices.getChildAt(1).findViewById(R.id.et_price)).setText("27"); // the wholesale price switched on above
        click(add, R.id.tv_confirm);
        await(add::isFinishing, "the product with specs saved");
        await(() -> ProductCatalogTest.listShows(list, "Silk Scarf"), "the product in the list");
        JsonObject scarf = server.records(corp, "product/product_v2").get(0);
        JsonObject colourSpec = scarf.getAsJsonArray("specDetailList").get(0).getAsJsonObject();
        assertEquals("Colour", colourSpec.get("specName").getAsString());
        assertEquals(2, colourSpec.getAsJsonArray("specElements").size());
        JsonArray skus = scarf.getAsJsonArray("productSkuModels");
        assertEquals("Size", scarf.getAsJsonArray("specDetailList").get(1).getAsJsonObject().get("specName").getAsString());
        assertEquals(4, skus.size()); // a SKU for each colour and size
        Set<String> skuElements = new HashSet<>();
        for (JsonElement sku : skus) {
            JsonArray picked = sku.getAsJsonObject().getAsJsonArray("elements");
            skuElements.add(picked.get(0).getAsJsonObject().get("elementName").getAsString() + "/"
                    + picked.get(1).getAsJsonObject().get("elementName").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Red/S", "Red/M", "Blue/S", "Blue/M")), skuElements);
    }

    /** The spec Size's elements S and M (test setup). */
    private static final String SIZES = "[{specId: 9100, specName: 'Size', elementId: 9102, elementName: 'S'}, "
            + "{specId: 9100, specName: 'Size', elementId: 9103, elementName: 'M'}]";

    private JsonObject setting(long corp) {
        return server.records(corp, "corp/product/setting").get(0);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }
}
