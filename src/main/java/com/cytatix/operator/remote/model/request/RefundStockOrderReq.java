package com.cytatix.operator.remote.model.request;

/**
 * Refund of a purchase order's payment. sysVersion is the order's version as the screen loaded it.
 */
public class RefundStockOrderReq {
    public long corpId;
    public long orderId;
    public double amount;
    public long payTypeId;
    public String payTypeName;
    public String payRemark;
    public long sysVersion;
}
