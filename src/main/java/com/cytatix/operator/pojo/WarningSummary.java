/*
 * Holds a day count with push and sell-out counts.
 */
package com.cytatix.operator.pojo;

public class WarningSummary {
    public int day;
    public int pushCount;
    public int saleoutCount;
}
