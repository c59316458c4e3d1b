/*
 * Holds one accessory cart's state: receiver, warehouse, follower and staff each as a separate id
 * and name, totals for quantity, auxiliary quantity, product count and cost, a sort key and
 * direction, and the order status. Setters store values as given with no checks, so an id and its
 * name agree only if callers set both. isEdit is the only derived value.
 */
package com.cytatix.operator.pojo;

public final class AccessoryCartEntity {

    /**
     * Fields left unset read as 0 for numbers and null for names and texts.
     */
    private long receiverId;
    private String receiverName;
    private String remark;
    private long warehouseId;
    private String warehouseName;
    private long followId;
    private String followName;
    private long corpId;
    private long staffId;
    private String staffName;
    /**
     * Quantities and cost are doubles, so sums of fractional amounts can carry binary rounding.
     */
    private double auxiliaryQuantity;
    private int orderStatus;
    /**
     * productCount is stored independently of quantity; neither is recomputed from the other.
     */
    private int productCount;
    private double quantity;
    /**
     * Sort direction and key are kept as given; nothing here checks which values are valid.
     */
    private int sortDirection;
    private String sortKey;
    private double totalCost;
    private long cartId;


    public final double getAuxiliaryQuantity() {
        return auxiliaryQuantity;
    }

    public final long getCartId() {
        return cartId;
    }

    public final long getCorpId() {
        return corpId;
    }

    public final long getFollowId() {
        return followId;
    }

    public final String getFollowName() {
        return followName;
    }

    public final int getOrderStatus() {
        return orderStatus;
    }

    public final int getProductCount() {
        return productCount;
    }

    public final double getQuantity() {
        return quantity;
    }

    public final long getReceiverId() {
        return receiverId;
    }

    public final String getReceiverName() {
        return receiverName;
    }

    public final String getRemark() {
        return remark;
    }

    public final int getSortDirection() {
        return sortDirection;
    }

    public final String getSortKey() {
        return sortKey;
    }

    public final long getStaffId() {
        return staffId;
    }

    public final String getStaffName() {
        return staffName;
    }

    public final double getTotalCost() {
        return totalCost;
    }

    public final long getWarehouseId() {
        return warehouseId;
    }

    public final String getWarehouseName() {
        return warehouseName;
    }


    public final void setAuxiliaryQuantity(double auxiliaryQuantity) {
        this.auxiliaryQuantity = auxiliaryQuantity;
    }

    public final void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public final void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    /**
     * Changes only the id; followName keeps its old value until setFollowName is called.
     */
    public final void setFollowId(long followId) {
        this.followId = followId;
    }

    public final void setFollowName(String followName) {
        this.followName = followName;
    }



    public final void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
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

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public final void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public final void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Like the other id setters, this leaves warehouseName untouched.
     */
    public final void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public final void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * True only when orderStatus equals exactly 1; for example 0 or 2 give false.
     */
    public final boolean isEdit() {
        return orderStatus == 1;
    }
}
