/*
 * Holds an order id with the warehouse and follower for it.
 */
package com.cytatix.operator.remote.model.request;

public class OrderDeliveryAll {
    public long corpId;
    public long followId;
    public String followName;
    public long orderId;
    public long warehouseId;
    public String warehouseName;
}
