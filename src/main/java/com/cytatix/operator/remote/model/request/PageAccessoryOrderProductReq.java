/*
 * Paged request holding one private orderId behind a final getter and setter. The class is final,
 * so neither it nor its accessors can be overridden.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

/**
 * @Description: 分页获取退货单赠品商品请求参数
 */
public final class PageAccessoryOrderProductReq extends PageRequest {
    /**
     * 退货单id
     */
    private long orderId;

    public final long getOrderId() {
        return orderId;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
