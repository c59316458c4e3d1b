/*
 * Paging request that limits the inherited PageRequest fields to the products of one order,
 * identified by a primitive order id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public final class RepairOrderProductPageRequest extends PageRequest {
    private long orderId;

    public final long getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
