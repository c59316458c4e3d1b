/*
 * Holds one SKU, identified by skuId, paired with its optional display name.
 */
package com.cytatix.operator.pojo

data class StorageLocationProductSku(
    var skuId: Long = 0,
    var skuName: String? = null
)
