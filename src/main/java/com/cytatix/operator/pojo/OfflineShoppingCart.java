/*
 * A cart made of product lines plus one sale entity; both are built up front, so neither starts
 * null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineShoppingCart {
    public List<OfflineProductExtend> productExtends = new ArrayList<>();
    public OfflineSaleEntity offlineSaleEntity = new OfflineSaleEntity();
}
