/*
 * Refund request for one order and store; financeFlow is created up front, so callers can fill it
 * directly.
 */
package com.cytatix.operator.remote.model.request;

/**
 * 退货时提交的数据类
 */

public class OrderRefundReq {
    //要强制退货传2
    public long forceStatus;
    public long corpId;
    public long orderId;
    public long storeId;
    public String storeName;
    //1代表赠品关联一起退货
    public int refundType;
    public OrderFinanceReq financeFlow = new OrderFinanceReq();
}
