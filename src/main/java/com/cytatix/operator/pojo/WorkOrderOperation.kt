/*
 * Records one work-order operation: its type, operator, creation time, and optional sub-order
 * number and details.
 */
package com.cytatix.operator.pojo

data class WorkOrderOperation(
    val operationType: Int,
    val operatorId: Long,
    val operatorName: String,
    val createTime: Long,
    val subOrderNo: String? = null,
    val details: MutableList<WorkOrderOperationDetail>? = null
)
