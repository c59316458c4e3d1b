/*
 * Immutable pair of an order id and a device id, both defaulting to 0.
 */
package com.cytatix.operator.pojo

data class OrderPrints(
        val orderId: Long = 0,
        val deviceId: Long = 0
)
