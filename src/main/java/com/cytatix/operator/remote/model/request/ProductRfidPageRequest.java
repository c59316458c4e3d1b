/*
 * Paged request holding a private productId and skuId, each behind a final setter and getter in a
 * final class, so the accessors cannot be overridden.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

/**
 * @Description: 获取商品rfid分页列表请求参数
 */
public final class ProductRfidPageRequest extends PageRequest {

    private long productId;

    private long skuId;

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    public final void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public final long getProductId() {
        return this.productId;
    }

    public final long getSkuId() {
        return this.skuId;
    }
}
