/*
 * Holds one logistics record of an order: its delivery and sale order ids, the courier's id,
 * number, names, phone and logo, its type and status codes, and the distributor.
 */
package com.cytatix.operator.pojo;

public class OrderExpressInfo {

    public long deliveryOrderId;

    public long expressId;

    public String expressNo;

    public String expressName;

    public String expressSimpleName;

    public String expressPhone;

    public String expressLogo;

    public long corpId;

    public long saleOrderId;

    public int orderType; //0普通订单，1复制分销订单, 2下游订单

    public long sysStatus; //订单状态

    public String distributor; //分销商名字

    public long distributorId; //分销商Id

    public int expressType; //物流方式

    public long createTime;

    public long modifyTime;

}
