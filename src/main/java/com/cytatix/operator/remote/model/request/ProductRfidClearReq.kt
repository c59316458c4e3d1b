/*
 * Carries only corpId, productId and skuId, each defaulting to 0, with no tag list.
 */
package com.cytatix.operator.remote.model.request

data class ProductRfidClearReq(
    var corpId: Long = 0,
    var productId: Long = 0,
    var skuId: Long = 0
)
