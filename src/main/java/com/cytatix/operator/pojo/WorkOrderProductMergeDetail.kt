/*
 * Mutable record of one order product's quantities, times and customer, with no logic of its own.
 */
package com.cytatix.operator.pojo

/**
 * All properties default to zero or null, so a no-argument constructor exists.
 */
data class WorkOrderProductMergeDetail(
    var orderProductId: Long = 0,
    var orderId: Long = 0,
    var orderNo: String? = null,
    var customOrderNo: String? = null,
    var quantity: Double = 0.0,
    var printQuantity: Double = 0.0,
    var unitName: String? = null,
    var createTime: Long = 0,
    var completionTime: Long = 0,
    var completeStatusTime: Long = 0,
    var customerId: Long = 0,
    var customerName: String? = null
)
