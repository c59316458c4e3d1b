/*
 * Holds one receiving order linked to a repair order, with qualified and unqualified quantities
 * kept separately in both base and auxiliary units. Combined totals are not stored: getTotalQty
 * and getTotalAuxQty join the two parts through DoubleUtil.add2 on each call. Status codes live in
 * the nested Status holder, and isObsolete compares the status field against that holder. Every
 * other member is a plain getter or setter with no checks.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtil;

public final class ReceiveOrderEntity {
    private long corpId;
    private long createTime;
    private long modifyTime;
    private long orderId;
    private String orderNo;
    private int productCount;
    private String remark;
    private String remarkImages;
    private long repairOrderId;
    private long staffId;
    private String staffName;
    private int status;
    private long sysStatus;
    /**
     * Quantities come as four parts, qualified and unqualified in both base and auxiliary units,
     * and no combined total is stored alongside them.
     */
    private double totalQualifiedAuxQty;
    private double totalQualifiedQty;
    private double totalUnqualifiedAuxQty;
    private double totalUnqualifiedQty;

    /**
     * 收货单状态
     * 0: 正常
     * 1: 弃用
     */
    public static final class Status {
        public static final Status INSTANCE = new Status();

        public static final int NORMAL = 0;

        public static final int OBSOLETE = 1;

        private Status() {
        }
    }

    public final long getCorpId() {
        return this.corpId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getModifyTime() {
        return this.modifyTime;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final int getProductCount() {
        return this.productCount;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getRemarkImages() {
        return this.remarkImages;
    }

    public final long getRepairOrderId() {
        return this.repairOrderId;
    }

    public final long getStaffId() {
        return this.staffId;
    }

    public final String getStaffName() {
        return this.staffName;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getSysStatus() {
        return this.sysStatus;
    }

    /**
     * Recomputed on each call by passing the qualified and unqualified auxiliary quantities to
     * DoubleUtil.add2, so the result follows any later setter call.
     */
    public final double getTotalAuxQty() {
        return DoubleUtil.add2(this.totalQualifiedAuxQty, this.totalUnqualifiedAuxQty);
    }

    /**
     * Same as getTotalAuxQty but for base units, combining totalQualifiedQty with
     * totalUnqualifiedQty.
     */
    public final double getTotalQty() {
        return DoubleUtil.add2(this.totalQualifiedQty, this.totalUnqualifiedQty);
    }

    public final double getTotalQualifiedAuxQty() {
        return this.totalQualifiedAuxQty;
    }

    public final double getTotalQualifiedQty() {
        return this.totalQualifiedQty;
    }

    public final double getTotalUnqualifiedAuxQty() {
        return this.totalUnqualifiedAuxQty;
    }

    public final double getTotalUnqualifiedQty() {
        return this.totalUnqualifiedQty;
    }

    /**
     * True only for status OBSOLETE; NORMAL and any code outside the Status constants give false.
     */
    public final boolean isObsolete() {
        return this.status == Status.OBSOLETE;
    }

    public final void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setRemarkImages(String remarkImages) {
        this.remarkImages = remarkImages;
    }

    public final void setRepairOrderId(long repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public final void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * Accepts any int, and nothing limits it to the Status codes.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * sysStatus is a separate long, and isObsolete reads only status.
     */
    public final void setSysStatus(long sysStatus) {
        this.sysStatus = sysStatus;
    }

    public final void setTotalQualifiedAuxQty(double totalQualifiedAuxQty) {
        this.totalQualifiedAuxQty = totalQualifiedAuxQty;
    }

    public final void setTotalQualifiedQty(double totalQualifiedQty) {
        this.totalQualifiedQty = totalQualifiedQty;
    }

    public final void setTotalUnqualifiedAuxQty(double totalUnqualifiedAuxQty) {
        this.totalUnqualifiedAuxQty = totalUnqualifiedAuxQty;
    }

    public final void setTotalUnqualifiedQty(double totalUnqualifiedQty) {
        this.totalUnqualifiedQty = totalUnqualifiedQty;
    }
}
