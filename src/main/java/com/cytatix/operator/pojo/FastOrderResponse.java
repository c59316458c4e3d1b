/*
 * Holds a fast order's id, entry status, progress, error text, balance and count.
 */
package com.cytatix.operator.pojo;

public class FastOrderResponse {
    public int enterStatus;
    public int progress;
    public String errorInfo;
    public long fastOrderId;
    public double balance;
    public int count;
}
