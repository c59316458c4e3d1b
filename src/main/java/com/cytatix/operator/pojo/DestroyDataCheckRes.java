/*
 * Holds four counts: unfinished deliveries and unfinished sale, stock and transfer orders.
 */
package com.cytatix.operator.pojo;

public class DestroyDataCheckRes {
    public int unFinishDeliveryCount;
    public int unFinishSaleOrderCount;
    public int unFinishStockOrderCount;
    public int unFinishTransferOrderCount;
}
