/*
 * Paging request that narrows the inherited PageRequest fields to the operations of one order,
 * given by a primitive order id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public final class RepairOperationPageRequest extends PageRequest {
    private long orderId;

    public final long getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
