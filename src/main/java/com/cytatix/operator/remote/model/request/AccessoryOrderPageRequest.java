/*
 * Paged order query with optional creator, order status, receiver and warehouse filters, kept
 * private behind getters and setters and created through an Inject constructor.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import javax.inject.Inject;

public final class AccessoryOrderPageRequest extends PageRequest {
    /**
     * Boxed types let each filter stay null, and a Gson with default null handling then leaves it
     * out of the body instead of sending 0.
     */
    private Long creatorId;
    private Integer orderStatus;
    private Long receiverId;
    private Long warehouseId;

    @Inject public AccessoryOrderPageRequest() {
    }

    public final Long getCreatorId() {
        return creatorId;
    }

    public final void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public final Integer getOrderStatus() {
        return orderStatus;
    }

    public final void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final Long getReceiverId() {
        return receiverId;
    }

    public final void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public final Long getWarehouseId() {
        return warehouseId;
    }

    public final void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
