/*
 * Plain holder of one customer's id, name, phone, address and company.
 */
package com.cytatix.operator.remote.model.request;

public class MergeDeliveryTaskCustomerInfo {
    public Long customerId;
    public String customerName;
    public String customerPhone;
    public String customerAddress;
    public String customerCompany;
}
