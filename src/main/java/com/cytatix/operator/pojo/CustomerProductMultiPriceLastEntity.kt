/*
 * Holds one priced unit for a customer and product: price, unit index, ratio and name, pricing
 * method fields and a sale timestamp.
 */
package com.cytatix.operator.pojo

/**
 * Each property is exposed as a public Java field with no getters or setters.
 */
data class CustomerProductMultiPriceLastEntity(
	@JvmField var multiPriceId: Long = 0,
	@JvmField var price: Double = 0.0,
	@JvmField var priceUnitIndex: Int = 0,
	@JvmField var priceUnitRatio: Double = 0.0,
	@JvmField var priceUnitName: String = "",
	@JvmField var pricingMethod: Int? = null,
	@JvmField var lastSaleTime: Long = 0,
	@JvmField var usePricingMethod: Int? = null
)
