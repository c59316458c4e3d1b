/*
 * Declares the callbacks that drive the product transfer screen: a product with an optional new
 * name or stock text, product details, batch stock lists, an empty state, a count, transfer
 * success, and errors passed as string resource ids.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

/**
 * Screen callbacks for product transfer. hideKeyboard and showErrorCode are redeclared from BaseView
 * with the same signatures.
 */
public interface ProductTransferView extends BaseView {

    void showProduct(ProductExtend productExtend);

    void showProductWithName(ProductExtend productExtend, String newName);

    void showProductInfo(Product product);

    void showBatchStocks(List<ProBatchStockEntity> batchStocks);

    void showEmpty();

    void showCount(Integer count);

    void showTransferSuccess();

    @Override
    void hideKeyboard();

    void showProductStock(ProductExtend productExtend, String stock);

    @Override
    void showErrorCode(int resId);
}
