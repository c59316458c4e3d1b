/*
 * Repair record for a corporation's work order, holding a remark, a completion time and details.
 */
package com.cytatix.operator.pojo

data class Repair (
    var corpId: Long = 0,
    var workOrderId: Long = 0,
    var type: Int = 0,
    // 备注说明
    var repairRemark: String? = null,
    // 维修完成时间
    var repairEndTime: Long = 0,
    var repairs: List<RepairDetail> = ArrayList(),
)
