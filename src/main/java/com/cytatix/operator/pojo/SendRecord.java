/*
 * One delivery record: order id, number and status, operator, time, customer, product count,
 * delivered quantity, warehouse and remark.
 */
package com.cytatix.operator.pojo;

public class SendRecord {
    public long orderId;
    public String orderNum;
    public String operatorName;
    public long createTime;
    public int orderStatus;
    public String customerCompany;
    public String customerName;
    public double productCount;
    public double deliveryQuantity;
    public String warehouseName;
    public String remark;
}
