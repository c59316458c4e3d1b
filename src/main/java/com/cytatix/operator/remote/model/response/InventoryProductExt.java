/*
 * Holds four public double quantities and one int hadCount, each zero until set.
 */
package com.cytatix.operator.remote.model.response;

public class InventoryProductExt {
    public double countQuantityProfit;
    public double countQuantityLoss;
    public int hadCount;
    public double hadCountProfit;
    public double countQuantity;
}
