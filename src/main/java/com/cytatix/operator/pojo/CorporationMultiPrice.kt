/*
 * Holds one named selling price with its pricing method, priority and last-price options, each
 * defaulting to zero or empty.
 */
package com.cytatix.operator.pojo

/**
 * des:多套售价model
 */

data class CorporationMultiPrice(
    var multiPriceId: Long = 0, // 售价名称id
    var priceName: String = "", // 售价名称
    var pricingMethod: Int = 0, // 定价方式
    var priceSort: Int = 0, // 优先级
    var recordLastPrice:Int = 0,  //是否记住最近售价
    var fixPrice: Double = 0.0, // 配置固定值售价
    var quoteCustomerLastPrice: Int = 0 // 按客户最近售价
) {
    /**
     * Integer codes 0 to 4 naming how a price becomes an amount; nothing here ties pricingMethod
     * to them.
     */
    object PricingMethod {
        const val PRICE_TIMES_QUANTITY = 0

        const val PRICE_TIMES_WEIGHT_TIMES_QUANTITY = 1

        const val PRICE_TIMES_WEIGHT = 2

        /**
         * @desc 按开单价格类型
         */
        const val BY_ORDER_PRICE_TYPE = 3

        /**
         * @desc 售价*辅数量⇒金额
         */
        const val PRICE_TIMES_AUX_QUANTITY = 4
    }
}
