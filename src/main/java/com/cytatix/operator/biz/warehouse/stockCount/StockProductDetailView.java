/*
 * View side of the stock product detail screen, which StockCountPresenterContract binds its
 * presenter to; it adds display, refresh and close callbacks to BaseView.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

/**
 * StockCountListPresenter drives StockCountFragment, not this interface.
 */
public interface StockProductDetailView extends BaseView {

    void refreshList();

    void showInventoryProduct(InventoryProduct inventoryProduct);

    void showProductInfo(Product product);

    void close();

    void showEmptyView();
}
