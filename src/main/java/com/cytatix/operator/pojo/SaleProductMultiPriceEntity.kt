/*
 * Holds one named price option of a sale product and decides which pricing method its amount is
 * calculated with.
 */
package com.cytatix.operator.pojo

import com.alibaba.fastjson.annotation.JSONField

data class SaleProductMultiPriceEntity(
        @JvmField var multiPriceId: Long = 0,
        @JvmField var price: Double = 0.0,
        @JvmField var priceName: String = "",
        @JvmField var pricingMethod: Int = 0,
        @JvmField var priceSort: Int = 0,
        @JvmField var fixPrice: Double = 0.0,
        @JvmField var usePricingMethod:Int? = null
) {
    /**
     * 真正的[多价格]加价规则,当[多价格]为客户等级加价规则,[多价格]应该使用真正的[多价格]加价规则进行计算金额
     */
    @JSONField(serialize = false, deserialize = false)
    fun resolveEffectivePricingMethod(): Int {
        // Only method 3 defers to usePricingMethod; for example, 3 with usePricingMethod 1 yields
        // 1, and 3 with null yields 3.
        return if (pricingMethod == 3 && usePricingMethod != null) {
            usePricingMethod!!
        } else {
            pricingMethod
        }
    }
}
