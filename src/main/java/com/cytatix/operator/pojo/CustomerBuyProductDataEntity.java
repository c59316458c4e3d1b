/*
 * Records one customer's purchase totals for one product within a company. auxiliaryQuantity is a
 * boxed Double and may be null, while the other numbers default to zero.
 */
package com.cytatix.operator.pojo;

public class CustomerBuyProductDataEntity {
    public long corpId;
    public long customerId;
    public long productId;
    public Double auxiliaryQuantity;
    public long saleEndTime;
    public double saleCount;
    public double saleAmount;
}
