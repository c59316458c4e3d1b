/*
 * Presenter contract for product lists, categories, inventory search and barcode scanning, with
 * results delivered to SearchProductView.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.ProductPageRequest;

/**
 * desc: 产品列表
 */

public interface SearchProductPresenter extends Presenter<SearchProductView> {
    /**
     * isReLoad chooses between restarting from the first page and loading the next page of the
     * current query.
     */
    void loadProductPage(ProductPageRequest req, boolean isReLoad);

    void loadCategories();

    void searchProductForInventory(String keyword, long warehouseId);

    /**
     * scanBarcode and scanBarcodeByName take the same ids; they differ only in the oldData that
     * comes back with the scan result.
     */
    void scanBarcode(String barcode, long stockInventorySheetId, long warehouseId, long productId);

    void scanBarcodeByName(String barcode, long stockInventorySheetId, long warehouseId, long productId);

    /**
     * item and oldData are not sent anywhere; they are handed back unchanged in onConfirmResult.
     */
    void confirmProduct(long warehouseId, long productId, Object item, String oldData);

    void loadInventoryProduct(long warehouseId, long productId);
}
