/*
 * Holds one warehouse transfer order with its parties, warehouses, totals, timestamps, status,
 * tags and print count. getId, required by RealmOrderCache.Identifiable, and getOrderId, required
 * by OrderInfo, both return orderId. As a result, both interfaces see the same number for an
 * order. orderStatus is compared against the codes in OrderStatus.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.RealmOrderCache;

import selection.OrderInfo;

public class TransferOrder implements OrderInfo, RealmOrderCache.Identifiable {
    /**
     * 调拨订单Id
     */
    public long orderId;
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 总成本
     */
    public double totalCost;
    /**
     * 数量
     */
    public double quantity;
    /**
     * 订单状态
     */
    public int orderStatus;
    /**
     * 商户id
     */
    public long corpId;
    /**
     * 商品数
     */
    public long productCount;
    /**
     * 转出仓库id
     */
    public long fromWarehouseId;
    /**
     * 转出仓库名
     */
    public String fromWarehouseName;
    /**
     * 转入仓库id
     */
    public long toWarehouseId;
    /**
     * 转入仓库名
     */
    public String toWarehouseName;
    /**
     * 创建人id
     */
    public long creatorId;
    /**
     * 创建人姓名
     */
    public String creatorName;
    /**
     * 跟进人id
     */
    public long followerId;
    /**
     * 跟进人姓名
     */
    public String followerName;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 调拨时间
     */
    public long confirmTime;
    /**
     * 操作人id
     */
    public long confirmorId;
    /**
     * 操作人姓名
     */
    public String confirmorName;
    /**
     * 描述
     */
    public String remark;
    /**
     * 备注图片
     */
    public String remarkImage;
    /**
     * 最后修改时间
     */
    public long modifyTime;
    /**
     * 最后一次操作版本号
     */
    public long sysVersion;
    /**
     * 备注标签
     */
    public long orderTag;
    /**
     * 排序方式
     */
    public int sortDirection;
    /**
     * 排序键值
     */
    public String sortKey;
    /**
     * 系统级订单状态
     */
    public long sysFlag;
    /**
     * 打印次数
     */
    public int printCount;
    /**
     * 购物车id
     */
    public long cartId;

    /**
     * Identity for RealmOrderCache.Identifiable, so two instances with the same orderId report the
     * same id.
     */
    @Override
    public long getId() {
        return orderId;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    /**
     * Returns the field as is, so an order without a number yields null.
     */
    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * A freshly created instance has orderStatus 0, which matches DEFAULT until a status is
     * assigned.
     */
    public interface OrderStatus {
        int DEFAULT = 0;
        /**
         * 已确认
         */
        int CONFIRM = 1;
        /**
         * 已废弃
         */
        int OBSOLETE = 2;
    }

}
