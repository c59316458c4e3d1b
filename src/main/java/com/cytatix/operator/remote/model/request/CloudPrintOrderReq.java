/*
 * Body asking a cloud print device to print an order or one of its detail lines, with language,
 * template, print type and copy count; type and printNumber are boxed, so they are omitted when
 * null.
 */
package com.cytatix.operator.remote.model.request;

public class CloudPrintOrderReq {
    public long corpId;
    public long orderId; //单据id
    public String language;
    public long partOrderId;//订单明细id
    public Integer type;  //打印类型
    public String flowKey;
    public Integer printNumber; //打印份数
    public long deviceId; // 云打印终端设备Id
    public long staffId; // 云打印指定位置的用户
    public long templateId;
}
