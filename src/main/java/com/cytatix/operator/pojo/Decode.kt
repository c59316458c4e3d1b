/*
 * Mutable set of ids, an open-id string and an integer type, all zero or empty by default.
 */
package com.cytatix.operator.pojo

data class Decode(
	var corpId: Long = 0,
	var customerId: Long = 0,
	var customerOpenId: String = "",
	var orderId: Long = 0,
	var productId: Long = 0,
	var staffId: Long = 0,
	var type: Int = 0
)
