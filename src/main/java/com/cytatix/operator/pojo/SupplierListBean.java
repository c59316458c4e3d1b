/*
 * Pairs a supplier with its trade collect summary.
 */
package com.cytatix.operator.pojo;

public class SupplierListBean {
    public Supplier supplier;
    public SupplierTradeCollect tradeCollect;
}
