/*
 * Result of a repair order submission, carrying the new order id and a cart object through plain
 * accessors with no validation.
 */
package com.cytatix.operator.pojo;

public final class RepairOrderSubmitRes {
    private RepairCartEntity cart;
    private long orderId;

    public final RepairCartEntity getCart() {
        return cart;
    }

    public final long getOrderId() {
        return orderId;
    }

    public final void setCart(RepairCartEntity repairCartEntity) {
        cart = repairCartEntity;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
