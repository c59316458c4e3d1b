/*
 * Payment request for one order, carrying an auth code, a third-party order id, store and staff,
 * and an optional scan pay amount.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;

public class OrderPayReq {
    public long corpId;
    public long orderId;
    public String authCode;
    public String thirdOrderId;
    public long clearPayOrderId;
    public Store store;
    public Staff staff;
    public Double scanPayAmount;
}
