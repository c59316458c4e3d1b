/*
 * A plain result holder in which auxiliaryQuantity is boxed and may be null.
 */
package com.cytatix.operator.pojo;

/**
 * 近期采购价  -近期采购数量
 */
public class SupplierProductStockRes {

    public double recentPurchaseAmount;
    public double recentPurchaseQuantity;
    public Double auxiliaryQuantity;
}
