/*
 * One row of a SKU table: three element names and its prices held as strings, namely cost, limit,
 * commission, six price levels, supply and purchase.
 */
package com.cytatix.operator.pojo;

public class ProductSkuTableModel {
    public String elementName1;
    public String elementName2;
    public String elementName3;
    public String cost;
    public String limitPrice;
    public String salesCommissions;
    public String price1;
    public String price2;
    public String price3;
    public String price4;
    public String price5;
    public String price6;
    public String supplyPrice;
    public String purchasePrice;
}
