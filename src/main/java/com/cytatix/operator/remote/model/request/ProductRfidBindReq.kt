/*
 * Carries corpId, productId, skuId and tagNos; ids default to 0, tags to empty.
 */
package com.cytatix.operator.remote.model.request

data class ProductRfidBindReq(
    var corpId: Long = 0,
    var productId: Long = 0,
    var skuId: Long = 0,
    var tagNos: List<String> = listOf()
)
