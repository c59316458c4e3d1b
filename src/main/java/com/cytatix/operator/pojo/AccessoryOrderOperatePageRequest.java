/*
 * Extends PageRequest with one order id, which stays 0 until set.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public final class AccessoryOrderOperatePageRequest extends PageRequest {
    private long orderId;

    public final long getOrderId() {
        return orderId;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
