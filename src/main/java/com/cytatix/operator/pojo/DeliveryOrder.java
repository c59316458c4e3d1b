/*
 * Represents one delivery order inside a delivery task, with its customer, distributor, creator,
 * source sale order, quantities and express records. It plugs into two shared abstractions: as an
 * OrderInfo it exposes orderNo and dvyOrderId as its number and id, and as a
 * RealmOrderCache.Identifiable it is keyed by the same dvyOrderId, so cache identity and order id
 * always agree.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.RealmOrderCache;

import java.util.List;

import selection.OrderInfo;

import com.google.gson.annotations.JsonAdapter;

public class DeliveryOrder implements OrderInfo, RealmOrderCache.Identifiable {
    public long dvyOrderId;

    public String orderNo;

    public long dvyTaskId;

    public String customerName;

    public String customerAddress;

    public String customerPhone;

    public String customerEmail;

    public String customerCompany;

    public long customerFollowId;

    public String followName;

    public long followId;

    public long distributorId;

    public String distributor;

    //排货单状态
    public int orderStatus;

    public long warehouseId;

    public long creatorId;

    public String creatorName;

    public long obsoleterId;

    public String obsoleterName;

    public long saleOrderId;

    public String saleOrderNo;

    public long saleOrderFollowId;

    public String saleOrderFollowName;

    //待配货开单价值
    public double taskShouldDeliverQuantity;

    //开单价值
    public double deliverQuantity;

    //选择仓库名
    public String warehouseName;

    //备注
    public String remark;

    //备注图片
    public String remarkImage;

    // 是否为售后小程序单
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean fromUniType;
    //订单商品数量
    public int productCount;
    //明细单品数量
    public int taskProductCount;

    public List<OrderExpressInfo> orderExpressEntities;

    public long corpId;


    public long customerId;

    public int printCount;

    /**
     * 单据标识
     */
    public int sysStatus;

    public String saleOrderRemark;
    public String saleOrderImageRemark;
    public int sysVersion;
    public long createTime;
    public long modifyTime;

    /**
     * Cache key for RealmOrderCache; using dvyOrderId rather than saleOrderId keeps two delivery
     * orders from the same sale order as separate entries.
     */
    @Override
    public long getId() {
        return dvyOrderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public long getOrderId() {
        return dvyOrderId;
    }
}
