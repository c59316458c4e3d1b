package com.cytatix.operator.pojo

/**
 * 商品多价格详情
 *
 * @param unitIndex ：单位索引
 * @param multiPrices ：价格信息列表
 */
data class SaleProductMultiPriceDetail(@JvmField var unitIndex: Int = 0, @JvmField var weight: Double = 0.toDouble(), @JvmField var multiPrices: MutableList<SaleProductMultiPriceEntity> = ArrayList())
