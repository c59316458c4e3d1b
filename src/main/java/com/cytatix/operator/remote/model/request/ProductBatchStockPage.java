/*
 * Pages batch stock of one product SKU in a warehouse; gtStock and neqStock are boxed, so either
 * may be null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ProductBatchStockPage extends PageRequest {
    public Double gtStock;
    public long productId;
    public long skuId;
    public int orderStrategy;
    public long warehouseId;
    public Double neqStock;
}
