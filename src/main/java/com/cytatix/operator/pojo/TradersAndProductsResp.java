/*
 * Holds counts of traders and products, with an int type.
 */
package com.cytatix.operator.pojo;

public class TradersAndProductsResp {
    public int traders;
    public int products;
    public int type;
}
