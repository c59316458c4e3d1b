/*
 * Holds one accessory order: its number and id, creator, receiver, warehouse, the staff and time
 * of obsoleting, totals, print count, sort settings and a version number. All setters store values
 * unchecked. checkStatus tests orderStatus as a bit mask against a given status, while OrderStatus
 * lists the plain values 0, 1 and 2.
 */
package com.cytatix.operator.pojo;

public final class AccessoryOrderEntity {


    /**
     * Times are raw longs; nothing here fixes their unit or zone.
     */
    private long createTime;

    private int sysVersion;

    private double auxiliaryQuantity;

    private int orderStatus;

    private long warehouseId;

    /**
     * obsoleteStaffId, obsoleteStaffName and obsoleteTime are set separately; each stays 0 or null
     * until set.
     */
    private long obsoleteStaffId;

    private String creatorName;

    /**
     * totalCost and quantity are doubles and are not recomputed from productCount or any other
     * field.
     */
    private double totalCost;

    private long creatorId;

    private long corpId;

    /**
     * printCount is a plain int; nothing here increments it.
     */
    private int printCount;

    private String warehouseName;

    /**
     * sortDirection and sortKey are stored as given with no check of allowed values.
     */
    private int sortDirection;

    private String orderNo;

    private long receiverId;

    private int productCount;

    private long modifyTime;

    private String receiverName;

    /**
     * orderId is the numeric key and orderNo a separate string; the setters do not keep them in
     * step.
     */
    private long orderId;

    private String sortKey;

    private double quantity;

    private String remark;

    private long obsoleteTime;

    private String obsoleteStaffName;


    /**
     * True when any bit of status is also set in orderStatus. For example orderStatus 3 with
     * status 2 gives 3&2=2, true, and orderStatus 1 with status 2 gives 0, false. Passing
     * OrderStatus.PENDING (0) gives false for every orderStatus, since 0 shares no bits.
     */
    public final boolean checkStatus(int status) {
        return (status & this.orderStatus) != 0;
    }


    public final double getAuxiliaryQuantity() {
        return this.auxiliaryQuantity;
    }

    public final long getCorpId() {
        return this.corpId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getCreatorId() {
        return this.creatorId;
    }

    public final String getCreatorName() {
        return this.creatorName;
    }

    public final long getModifyTime() {
        return this.modifyTime;
    }

    public final long getObsoleteStaffId() {
        return this.obsoleteStaffId;
    }

    public final String getObsoleteStaffName() {
        return this.obsoleteStaffName;
    }

    public final long getObsoleteTime() {
        return this.obsoleteTime;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final int getOrderStatus() {
        return this.orderStatus;
    }

    public final int getPrintCount() {
        return this.printCount;
    }

    public final int getProductCount() {
        return this.productCount;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    public final long getReceiverId() {
        return this.receiverId;
    }

    public final String getReceiverName() {
        return this.receiverName;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getSortDirection() {
        return this.sortDirection;
    }

    public final String getSortKey() {
        return this.sortKey;
    }

    public final int getSysVersion() {
        return this.sysVersion;
    }

    public final double getTotalCost() {
        return this.totalCost;
    }

    public final long getWarehouseId() {
        return this.warehouseId;
    }

    public final String getWarehouseName() {
        return this.warehouseName;
    }

    public final void setAuxiliaryQuantity(double auxiliaryQuantity) {
        this.auxiliaryQuantity = auxiliaryQuantity;
    }

    public final void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public final void setObsoleteStaffId(long obsoleteStaffId) {
        this.obsoleteStaffId = obsoleteStaffId;
    }

    public final void setObsoleteStaffName(String obsoleteStaffName) {
        this.obsoleteStaffName = obsoleteStaffName;
    }

    public final void setObsoleteTime(long obsoleteTime) {
        this.obsoleteTime = obsoleteTime;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Replaces the whole status value; no bits are merged with the old one.
     */
    public final void setOrderStatus(int status) {
        this.orderStatus = status;
    }

    public final void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public final void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public final void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public final void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public final void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public final void setSysVersion(int sysVersion) {
        this.sysVersion = sysVersion;
    }

    public final void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public final void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public final void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }


    /**
     * The constants are compile-time ints readable without INSTANCE; the private constructor makes
     * INSTANCE the only object of this class.
     */
    public static final class OrderStatus {
        //待完成
        public static final int PENDING = 0;

        //已完成
        public static final int COMPLETED = 1;

        //已作废
        public static final int OBSOLETE = 2;


        public static final AccessoryOrderEntity.OrderStatus INSTANCE = new AccessoryOrderEntity.OrderStatus();

        private OrderStatus() {}

    }
}
