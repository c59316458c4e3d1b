package com.cytatix.operator.pojo;

/**
 * The stock alarm of a product as the stock warning lists show it: whether the alarm is on and
 * its balance, when the product sold out, and its stock (quantity and amount).
 */
public class ProductAlarm {
    /**
     * Whether the stock alarm is set; when off, the out-of-stock list shows the sell-out date.
     */
    public boolean enableAlarm;
    /**
     * The stock quantity below which the alarm fires (base unit).
     */
    public double alarmBalance;
    /**
     * When the product's stock ran out (epoch millis).
     */
    public long saleoutTime;
    /**
     * The product's stock quantity (base unit).
     */
    public double productStock;
    /**
     * The value of the product's stock.
     */
    public double productStockAmount;
}
