package com.cytatix.operator.widget

import com.cytatix.operator.pojo.ProductMultiPriceModel

/**
 * Description: 多价格选择条目
 */
class MultiPriceItem(
    @JvmField val priceName: String,
    @JvmField val pricingMethod: Int,
    @JvmField val model: ProductMultiPriceModel,
    @JvmField var selected: Boolean,
    @JvmField val fixPrice: Double
)
