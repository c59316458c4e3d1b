/*
 * Holds one work order tied to an order's product and SKU, with its number, its planned and
 * finished quantities, its status code and its current process.
 */
package com.cytatix.operator.pojo;

public class OrderWorkOrder {
    public long productId;
    public long skuId;

    public String workOrderNo;
    public long createTime; // 创建时间戳

    public double plannedQuantity; // 计划数量
    public double actualQuantity; // 完成数量
    public int status; // 工单状态：0背单，1生产中，2转外协，3完工，4入库，5损坏，6紧急
    public String currentProcessName; // 已完成: null 有工序:当前工序

    public long workOrderId;
}
