/*
 * One price row: its name, its price and the pricing-method code that decides its section.
 */
package com.cytatix.operator.widget

class MultiPriceEntry(
    @JvmField val priceName: String,
    @JvmField val price: Double,
    @JvmField val pricingMethod: Int
)
