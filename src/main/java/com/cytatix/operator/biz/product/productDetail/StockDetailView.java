/*
 * Callbacks a stock detail view receives: a data error, a batch filter reset, the product, and its
 * batch stock entries.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface StockDetailView extends BaseView {

    void onDataError();

    void resetBatchFilter();

    void setProduct(Product product);

    void setBatchStocks(List<ProBatchStockEntity> proBatchStockEntities);
}
