/*
 * Holds total count, price, cost and stock figures for a set of products.
 */
package com.cytatix.operator.pojo;

public class ProductSum {
    public double totalCount;
    public double totalPrice;
    public double totalCost;
    public double totalStock;
    public double totalAuxiliaryStock;
}
