/*
 * Holds extra order text: a custom order number and the receiver's name and phone.
 */
package com.cytatix.operator.pojo;

public class OrderOther {

    public String customOrderNo; //客户自定义单号

    public String addressName; //收货人姓名

    public String addressPhone; //收货人电话
}
