/*
 * View contract for product selection. Through it the presenter delivers paged products,
 * categories, search and scan results, inventory details and confirmation outcomes, and asks the
 * screen to stop loading or close.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;

import java.util.List;

/**
 * desc: 选择产品列表
 */

public interface SearchProductView extends BaseView {
    void showProducts(List<ProductExtend> stockProductList, boolean hasNext);

    void stopLoading();

    /**
     * oldData is whatever the presenter was given: empty for a plain scan, or the barcode for a
     * scan by name.
     */
    void showScanResult(ScanCodeAddProductResp scanCodeAddProductResp, String oldData);

    void close();

    void showCategories(List<Category> categoryList);

    void showCategoriesError();

    void showSearchResult(List<ProductExtend> productExtendList, String searchText);

    void showInventoryProduct(InventoryProduct inventoryProduct);

    /**
     * item and oldData are the same objects that were passed to confirmProduct.
     */
    void onConfirmResult(boolean isSuccess, Object item, String oldData);

}
