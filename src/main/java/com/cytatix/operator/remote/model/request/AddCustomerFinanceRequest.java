/*
 * Holds a customer finance entry as public fields; storeId is a boxed Long, so unlike the other
 * fields it stays null when unset.
 */
package com.cytatix.operator.remote.model.request;

public class AddCustomerFinanceRequest {
    public double realAmount;
    public double offerAmount;
    public long corpId;
    public long customerId;
    public String customerName;
    public long followId;
    public String followName;
    public long payTypeId;
    public String payTypeName;
    public String remark;
    public long sequence;
    public double discountAmount;
    public double amount;
    public Long storeId;
}
