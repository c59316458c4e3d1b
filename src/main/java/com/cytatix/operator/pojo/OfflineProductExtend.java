/*
 * One product line: its eid, sale data, product, and amount, quantity, cost and creation time.
 */
package com.cytatix.operator.pojo;

public class OfflineProductExtend {
    public String eid;
    public SaleOrderData saleProduct;
    public Product product;
    public double amount;
    public double quantity;
    public double cost;
    public long createTime;
}
