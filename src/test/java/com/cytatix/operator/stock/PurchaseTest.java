package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;

import org.junit.Test;

/** Jobs I134-I138: products go into the purchase cart from the warehouse screen and are checked out into a purchase order. */
public class PurchaseTest extends StockDriver {

    @Test
    public void cartIsCheckedOutIntoAnOrder() {
        Activity warehouse = openWarehouse();
        putProduct("Green tea 250g", "T-250", 12);
        putProduct("Jasmine tea 100g", "J-100", 8);

        // I134: the first product into the purchase cart
        com.cytatix.operator.pojo.ProductExtend pe = new com.cytatix.operator.pojo.ProductExtend();
        pe.product = new com.cytatix.operator.pojo.Product();
        pe.product.productId = server.records(corpId, "product/product_v2").get(0).get("id").getAsLong();
        StockOrderPlacingActivity.launchStockOrderPlacing(warehouse, pe, 0, 0, null);
        Activity placing = next(warehouse);
        assertTrue(placing instanceof StockOrderPlacingActivity);
        awaitText(placing, "Green tea 250g");
        type(placing, R.id.et_qty, "3");
        click(placing, R.id.tv_save);
        await(placing::isFinishing, "the product saved into the cart");
        awaitText(warehouse, "36.00");

        com.cytatix.operator.pojo.ProductExtend pe2 = new com.cytatix.operator.pojo.ProductExtend();
        pe2.product = new com.cytatix.operator.pojo.Product();
        pe2.product.productId = server.records(corpId, "product/product_v2").get(1).get("id").getAsLong();
        StockOrderPlacingActivity.launchStockOrderPlacing(warehouse, pe2, 0, 0, null);
        Activity placing2 = next(warehouse);
        awaitText(placing2, "Jasmine tea 100g");
        type(placing2, R.id.et_qty, "2");
        click(placing2, R.id.tv_save);
        await(placing2::isFinishing, "the second product saved into the cart");
        // the stand-in computed the cart's total from its lines: 3 x 12 + 2 x 8
        awaitText(warehouse, "52.00");

        // I135: checkout, in stock at once
        click(warehouse, R.id.tv_save);
        Activity checkout = next(warehouse);
        awaitText(checkout, "52.00");
        type(checkout, R.id.et_received, "20");
        click(checkout, R.id.tv_all_in_stock);
        dialogShowing(checkout, checkout.getString(R.string.confirm_in_stock)).findViewById(R.id.tv_right).performClick();
        await(checkout::isFinishing, "the purchase order saved");
        System.out.println("ORDERS " + server.records(corpId, "stockorder/stockorder"));
        System.out.println("PRODUCTS " + server.records(corpId, "product/product_v2"));
    }

    /** A product to buy, in the shape the product screens read: one SKU and one unit priced for purchase. */
    private void putProduct(String name, String number, double price) {
        long skuId = 90_000 + server.records(corpId, "product/product_v2").size();
        server.put(corpId, "product/product_v2", json("{productName: '" + name + "', productNo: '" + number
                + "', productStatus: 1, productCostPrice: " + price + ", productStock: 0,"
                + " unitList: [{unitName: 'box', unitRatio: 1, purchasePrice: " + price + "}],"
                + " productSkuModels: [{skuId: " + skuId + ", skuNo: '" + number + "', purchasePrice: " + price + "}]}"));
    }
}
