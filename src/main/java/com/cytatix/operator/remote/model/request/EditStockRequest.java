/*
 * Sets stock and auxiliary stock of one product SKU in a warehouse, with a version value.
 */
package com.cytatix.operator.remote.model.request;

public class EditStockRequest {
    public long productId;
    public long corpId;
    public String remark;
    public long skuId;
    public double stock;
    public double auxiliaryStock;
    public long version;
    public long warehouseId;
}
