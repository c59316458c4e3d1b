package com.cytatix.operator.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.stub.backend.BackendServer;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs J178-J181: from settings, company management: a warehouse is added and listed, then two
 * storage locations of it, and two products are bound to one of them; the warehouse settings'
 * switches (on, and off again) and cost method are changed and kept.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class WarehouseJobsTest extends AppDriver {

    private static final String PHONE = "13800000021";

    @Test
    public void warehousesLocationsAndSettings() {
        long corp = company(server, PHONE);
        for (String name : new String[]{"Green Tea", "Black Tea"}) {
            JsonObject p = server.put(corp, "product/product_v2", com.google.gson.JsonParser.parseString("{productName: '" + name
                    + "', unit1Name: 'pcs', unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1, priceList: [{price: 10}]}]}").getAsJsonObject());
            p.addProperty("productId", p.get("id").getAsLong()); // as the product screen's save stores it
            server.put(corp, "product/product_v2", p);
        }
        Activity sale = loginWithPassword(PHONE, "secret-1");

        // J178: a warehouse added from company management is listed
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_corp_manger);
        Activity corpManager = next(settings);
        click(corpManager, R.id.sji_warehouse_manger);
        Activity warehouses = next(corpManager);
        bar(warehouses).getRightRelativeLayout().performClick();
        Activity edit = next(warehouses);
        type(edit, R.id.et_warehouse_name, "North Store");
        bar(edit).getRightRelativeLayout().performClick();
        returnResult(warehouses, edit);
        await(() -> shows(warehouses.getWindow().getDecorView(), "North Store"), "the new warehouse listed");

        // J179: two storage locations of the new warehouse
        click(corpManager, R.id.sji_storage_location_manager);
        Activity locations = next(corpManager);
        for (String code : new String[]{"A-01", "A-02"}) {
            bar(locations).getRightRelativeLayout().performClick();
            ShadowLooper.idleMainLooper();
            android.app.Dialog add = ShadowDialog.getLatestDialog();
            ((android.widget.TextView) add.findViewById(R.id.et_location_code)).setText(code);
            add.findViewById(R.id.tv_create).performClick();
            await(() -> shows(locations.getWindow().getDecorView(), code), "location " + code + " listed");
        }
        com.cytatix.operator.sale.SalesCartTest.screenshot(locations, "storage_locations"); // the locations' rows, to be looked at

        // J180: two products bound to location A-01 from its detail, and listed there
        WorkOrderTest.tapRowHolding(locations.getWindow().getDecorView(), "A-01", R.id.ll_root);
        Activity location = next(locations);
        StockCountTest.until(() -> location.findViewById(R.id.tv_add_product).isShown(), "the location's detail");
        click(location, R.id.tv_add_product);
        Activity picker = next(location);
        for (String name : new String[]{"Green Tea", "Black Tea"}) {
            StockCountTest.until(() -> shows(picker.getWindow().getDecorView(), name), name + " to pick");
            WorkOrderTest.tapRowHolding(picker.getWindow().getDecorView(), name, R.id.root);
        }
        click(picker, R.id.tv_save);
        returnResult(location, picker);
        StockCountTest.until(() -> shows(location.findViewById(R.id.rv_product), "Green Tea") && shows(location.findViewById(R.id.rv_product), "Black Tea"), "the bound products");
        com.cytatix.operator.sale.SalesCartTest.screenshot(location, "storage_location_products"); // the bound products' rows, to be looked at
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            assertEquals("A-01", p.getAsJsonArray("locationList").get(0).getAsJsonObject().get("locationCode").getAsString());
        }
        location.finish();

        // J181: the warehouse settings' available stock switch is saved and kept
        Activity settings2 = openSettings(sale);
        click(settings2, R.id.sji_warehouse_setting);
        Activity warehouseSetting = next(settings2);
        android.widget.CompoundButton available = warehouseSetting.findViewById(R.id.sc_available_stock);
        assertTrue(!available.isChecked());
        available.performClick();
        await(() -> setting(corp, "availableStockFlag") == 7, "the setting saved");
        warehouseSetting.finish();
        click(settings2, R.id.sji_warehouse_setting);
        Activity reopened = next(settings2);
        await(() -> ((android.widget.CompoundButton) reopened.findViewById(R.id.sc_available_stock)).isChecked(), "the setting kept");
        assertEquals(1, setting(corp, "moduleFlag"));
        // switched off again, and kept off
        reopened.findViewById(R.id.sc_available_stock).performClick();
        await(() -> setting(corp, "availableStockFlag") == 0, "the switch turned off");
        assertEquals(1, setting(corp, "moduleFlag"));
        // supplier management on, which shows the cost method: moving weighted average to the newest stock-in price
        reopened.findViewById(R.id.sc_supplier_management).performClick();
        await(() -> setting(corp, "moduleFlag") == 3, "supplier management saved");
        Activity main = next(next(reopened)); // the app reloads the company's data and opens its main screen again
        Activity settings3 = openSettings(main);
        click(settings3, R.id.sji_warehouse_setting);
        Activity again = next(settings3);
        StockCountTest.until(() -> again.findViewById(R.id.sji_calculate_cost_way).isShown(), "the cost method row");
        assertTrue(!((android.widget.CompoundButton) again.findViewById(R.id.sc_available_stock)).isChecked());
        click(again, R.id.sji_calculate_cost_way);
        Activity cost = next(again);
        String newest = cost.getString(R.string.cost_new_put_in_storage);
        StockCountTest.until(() -> shows(cost.getWindow().getDecorView(), newest), "the cost methods");
        StockCountTest.row(cost.findViewById(R.id.rv_list), newest).findViewById(R.id.view_click).performClick(); // the row's tap area
        cost.onBackPressed();
        await(() -> setting(corp, "costCalculationType") == 3, "the cost method saved");
        returnResult(again, cost);
        StockCountTest.until(() -> shows(again.getWindow().getDecorView(), newest), "the cost method shown");
    }

    /**
     * Registers Acme Trading (owner Ann, password secret-1) as a company of the full edition with
     * the warehouse module, branches (several warehouses), transfer orders and stock counts switched on in its settings.
     */
    static long company(BackendServer server, String phone) {
        long corp = server.registerCompany(phone, "secret-1", "Acme Trading", "Ann");
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpVersion1", 1);
        server.put(corp, "corp/corporation", c);
        JsonObject s = server.records(corp, "corp/corporation/setting").get(0);
        s.addProperty("moduleFlag", 1);
        s.addProperty("departmentFlag", 0x20002L);
        s.addProperty("functionFlag", 0x100L);
        server.put(corp, "corp/corporation/setting", s);
        return corp;
    }

    /** A field of the company's settings as stored, -1 where it is not. */
    private int setting(long corp, String key) {
        JsonObject s = server.records(corp, "corp/corporation/setting").get(0);
        return s.has(key) ? s.get(key).getAsInt() : -1;
    }

    static SimpleActionBar bar(Activity a) {
        return a.findViewById(R.id.top_bar);
    }
}
