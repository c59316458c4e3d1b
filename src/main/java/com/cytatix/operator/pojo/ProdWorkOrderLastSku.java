/*
 * Public-field holder for a SKU id, name, creation time and fractional planned quantity.
 */
package com.cytatix.operator.pojo;

public class ProdWorkOrderLastSku {
    public long skuId;
    public String skuName;
    public long createTime;
    public double plannedQuantity;
}
