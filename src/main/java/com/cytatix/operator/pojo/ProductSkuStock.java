/*
 * One SKU's stock and locked stock, tagged with a warehouse id.
 */
package com.cytatix.operator.pojo;

public class ProductSkuStock {
    public long skuId;
    public double stock;
    public double lockStock;
    public long warehouseId;
}
