/*
 * Holds one product id and SKU id pair, both defaulting to zero.
 */
package com.cytatix.operator.remote.model.request

data class ProductSkuBindLocationEntity(
    var productId: Long = 0,
    var skuId: Long = 0
)
