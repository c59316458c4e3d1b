/*
 * Sets stock and auxiliary stock of one SKU batch in a warehouse, with batch number, dates and a
 * version value.
 */
package com.cytatix.operator.remote.model.request;

public class EditBatchStockRequest {
    public long productId;
    public long corpId;
    public String remark;
    public long skuId;
    public double stock;
    public double auxiliaryStock;
    public long warehouseId;
    public long version;
    public String batchNo;
    public long batchStockId;
    public long failureTime;
    public long manufactureTime;
}
