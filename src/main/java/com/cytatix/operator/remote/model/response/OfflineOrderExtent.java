/*
 * Holds four public double totals, order count included, each zero until set.
 */
package com.cytatix.operator.remote.model.response;

public class OfflineOrderExtent {
    public double orderCount;
    public double receivable;
    public double quantity;
    public double debt;
}
