/*
 * Mutable holder pairing a named multi-price id with a price and unit index.
 */
package com.cytatix.operator.pojo

data class CorpMultiPriceLastEntity(
    @JvmField var priceName: String = "",
    @JvmField var multiPriceId: Long = 0,
    @JvmField var price: Double = 0.0,
    @JvmField var priceUnitIndex: Int = 0
)
