/*
 * A service order: its id, number, status, total, pay status and type, create, modify and pay
 * times, and sysVersion.
 */
package com.cytatix.operator.pojo;

public class ServiceOrder {
    public long orderId;
    public long sysVersion;
    public long createTime;
    public String orderNo;
    public int orderStatus;
    public double totalAmount;
    public int payStatus;
    public String payTypeName;
    public long modifyTime;
    public long payTime;
}
