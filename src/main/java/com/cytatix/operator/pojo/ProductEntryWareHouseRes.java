package com.cytatix.operator.pojo;

/**
 * The product's last entry into the warehouse (last stock-in), shown on the purchase cart rows.
 */
public class ProductEntryWareHouseRes {
    /** Time of the last stock-in, in milliseconds. */
    public long lastEntryWareHouseTime;
    /** Quantity of the last stock-in, in the product's first unit. */
    public double lastEntryWareHouseQuantity;
}
