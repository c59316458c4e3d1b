/*
 * Carries one work-order verification request, made of the corp, order and operator IDs plus the
 * processes being verified.
 */
package com.cytatix.operator.pojo

data class VerifyWorkOrderProcessReq(
    var version: Int = 0,
    var corpId: Long = 0,
    var workOrderId: Long = 0,
    var operatorId: Long = 0,
    var operatorName: String = "",
    var autoCheckNext: Boolean = false,
    var processList: MutableList<VerifyWorkOrderProcess> = mutableListOf(),
    var warehouseId: Long? = null
)
