/*
 * Carries one delivery picking task as read from JSON, pairing the task id and status with its
 * sale order, warehouse, last picker, customer and follow-up contact. It has no behavior of its
 * own; orderExtendEntity and orderOther carry the extra order and distribution data.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class Delivery {

    /**
     * 任务id
     */
    public long dvyTaskId;
    public long createTime;
    public long lastPickerId;
    public long warehouseId;
    public String warehouseName;
    public long saleOrderId;
    public String saleOrderNo;
    /**
     * 最后一个拣货的人
     */
    public String lastPickerName;
    public String customerName;
    public String customerAddress;
    public String customerPhone;
    public String customerEmail;
    public String customerCompany;
    public long followId;
    public long customerId;
    public long customerFollowId;
    public String followName;
    //拣货任务状态
    public long taskStatus;
    // 任务来源
    public int source;
    //待配货开单价值
    public double shouldDeliverQuantity;
    //实际开单价值
    public double realDeliverQuantity;
    /**
     * 选择仓库名
     */
    public String selectWarehouseName;
    /**
     * 选择仓库id
     */
    public long selectWarehouseId;
    //备注
    public String remark;
    //备注图片
    public String remarkImage;
    // 是否为售后小程序单
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean fromUniType;

    public long corpId;
    public String sortKey;
    public int sysVersion;
    public int printCount;
    /**
     * Nested DistributionInfo, whose getDetailAddress joins the distribution address parts into
     * one string.
     */
    public DistributionInfo orderExtendEntity;
    public long modifyTime;
    public OrderOther orderOther;
    public int productCount;

    public long deliverOrderNoSeq;
}
