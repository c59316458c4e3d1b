package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * What StockOrderPlacingActivity asks of its order-placing page (StockOrderPlacingFragment):
 * show a loaded product, save, delete, and hold the form while a save is answered.
 */
public interface UnitSelectCallback extends SelectionBase {

    void onProductLoaded(ProductExtend productExtend);

    /**
     * @param isUpdate           true when the cart line already exists
     * @param productExtend      the product handed back to the screen once the save finishes
     * @param addPurchaseNewFlag the toll-free value the screen compares after saving
     */
    void saveProduct(boolean isUpdate, ProductExtend productExtend, String addPurchaseNewFlag);

    void onDeleteProduct();

    void setScanReady(boolean canScanBarcode);

    /**
     * Holds the form while a save is being answered: the keypad closes and input focus is
     * dropped, so no edit lands between the request and its answer.
     */
    void setFrozen(boolean frozen);
}
