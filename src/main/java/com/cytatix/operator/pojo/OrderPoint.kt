/*
 * Mutable holder for an order's amount and point figures, without defaults.
 */
package com.cytatix.operator.pojo

data class OrderPoint (
    var amount: Double,
    var gainPoints: Long,
    var paymentPoints: Long,
    var pointsChange: Long,
    var refundPoints: Long
)
