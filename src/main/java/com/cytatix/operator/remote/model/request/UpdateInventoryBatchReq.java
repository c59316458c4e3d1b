/*
 * Holds counted quantities for one batch of a sheet SKU; unit1 to unit5 and auxiliary are boxed
 * and may be null, while baseUnitQuantity is always a number.
 */
package com.cytatix.operator.remote.model.request;

public class UpdateInventoryBatchReq {
    public long stockInventorySheetSkuId;
    public long skuId;
    public long batchId;
    public Double unit1Quantity;
    public Double unit2Quantity;
    public Double unit3Quantity;
    public Double unit4Quantity;
    public Double unit5Quantity;
    public Double auxiliaryUnitQuantity;
    public double baseUnitQuantity;
}
