package com.cytatix.operator.biz.more.setting.storagelocation

/** 存放位置绑定 SKU 展示项 */
data class StorageLocationSkuDisplay(
    val skuId: Long,
    val displayName: String
)
