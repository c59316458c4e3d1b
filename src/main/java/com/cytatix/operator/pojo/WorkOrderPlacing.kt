/*
 * Pairs a mutable list of order detail SKUs with their total quantity.
 */
package com.cytatix.operator.pojo

data class WorkOrderPlacing(
    var totalQty: Double = 0.0,
    var details: MutableList<OrderDetailSku> = mutableListOf()
)
