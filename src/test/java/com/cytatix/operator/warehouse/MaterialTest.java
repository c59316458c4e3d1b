package com.cytatix.operator.warehouse;

import static com.cytatix.operator.warehouse.StockCountTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Jobs K197-K201: the material requisition screen switched from the drawer; two materials go into
 * the requisition cart and are checked out, taking them out of the warehouse; the requisition orders
 * list and show the order; the auxiliary products are listed.
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screenshots of the screens on the way
public class MaterialTest extends AppDriver {

    private static final String PHONE = "13800000025";

    @Test
    public void requisition() {
        long corp = WarehouseJobsTest.company(server, PHONE);
        JsonObject c = server.records(corp, "corp/corporation").get(0);
        c.addProperty("corpPlugin", 1 << 17); // the work order plugin, with its material requisitions
        server.put(corp, "corp/corporation", c);
        long wh = server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main Store'}").getAsJsonObject()).get("id").getAsLong();
        for (String name : new String[]{"Brass Button", "Metal Zipper"}) {
            JsonObject p = server.put(corp, "product/product_v2", JsonParser.parseString("{productName: '" + name + "', unit1Name: 'pcs', "
                    + "unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1}], productStock: 100, stocks: [{warehouseId: " + wh
                    + ", warehouseName: 'Main Store', stock: 100}]}").getAsJsonObject());
            p.addProperty("productId", p.get("id").getAsLong()); // as the product screen's save stores it
            server.put(corp, "product/product_v2", p);
        }
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_material_requisition);
        Activity materials = next(sale);
        assertTrue(materials instanceof MaterialRequisitionActivity);
        View content = materials.findViewById(R.id.content_layout);

        // K198: two materials into the cart, 12 and 30 of them
        WorkOrderTest.putInCart(materials, content, "Brass Button", "12");
        WorkOrderTest.putInCart(materials, content, "Metal Zipper", "30");
        until(() -> shows(content, "Metal Zipper") && shows(content, "Brass Button"), "the cart's materials");

        // K199: checked out (the one warehouse and staff member chosen), the cart empties
        WorkOrderTest.shown(content, R.id.btn_next).performClick();
        Activity checkout = next(materials);
        until(() -> shows(checkout.findViewById(R.id.sj_warehouse), "Main Store"), "the warehouse");
        com.cytatix.operator.sale.SalesCartTest.screenshot(checkout, "material_checkout"); // K199: the requisition checkout, to be looked at
        click(checkout, R.id.tv_complete);
        until(() -> server.records(corp, "transfer/accessory_order").size() == 1, "the requisition order");
        JsonObject order = server.records(corp, "transfer/accessory_order").get(0);
        assertEquals(42, order.get("quantity").getAsDouble(), 0);
        assertEquals("Ann", order.get("receiverName").getAsString());
        assertEquals(88, stock(corp, 0), 0);
        assertEquals(70, stock(corp, 1), 0);

        // K200: the requisition orders list it, and its detail shows its materials
        materials.findViewById(R.id.material_order_radio_button).performClick();
        String no = order.get("orderNo").getAsString();
        until(() -> WorkOrderTest.holds(content, no), "the requisition order listed");
        com.cytatix.operator.sale.SalesCartTest.screenshotList(content, no, "material_order_list"); // the requisition orders' rows, to be looked at
        WorkOrderTest.tapRowHolding(content, no, R.id.root);
        Activity detail = next(materials);
        until(() -> shows(detail.getWindow().getDecorView(), "Brass Button") && shows(detail.getWindow().getDecorView(), "Metal Zipper"), "the order's materials");

        // K201: the auxiliary products tab lists the materials
        materials.findViewById(R.id.auxiliary_radio_button).performClick();
        until(() -> WorkOrderTest.shown(content, R.id.product_list_fragment) != null
                && WorkOrderTest.holds(WorkOrderTest.shown(content, R.id.product_list_fragment), "Metal Zipper"), "the auxiliary products");
    }

    private double stock(long corp, int product) {
        return server.records(corp, "product/product_v2").get(product).getAsJsonArray("stocks").get(0).getAsJsonObject().get("stock").getAsDouble();
    }
}
