/*
 * Plain data for one sub-order of a sale order, with supplier, stock order, amount and status
 * fields, and no behaviour of its own. orderStatus and deliveryStatus are raw ints with no
 * constants defined here.
 */
package com.cytatix.operator.pojo;

public class SaleSubOrder {
    public long saleSubOrderId;
    public long subOrderId;
    public String subOrderNum;
    public int subOrderTag;
    public long orderId;
    public String orderNum;
    public int sysStatus;
    public int sysVersion;
    public long corpId;
    public long createTime;
    public long modifyTime;
    //应付款
    public double orderPrice;
    //提供商id
    public long supplierCorpId;
    //供货存货订单id
    public long stockOrderId;
    //供货存货订单NO
    public String stockOrderNum;
    //orderStatus 入库状态(0代表没入库，1代表已经入库，2代表正在入库)，物流状态(1 待发货 2 待质检 3 已完结 4 已撤单)
    public int orderStatus;

    //供应商名称
    public String supplierCorpName;
    //发货状态(0代表没发货，1代表全部发货，2代表部分发货)
    public int deliveryStatus;
    //订单中商品数量
    public int orderProductNum;
}
