/*
 * Holds the per-process repair quantities and remark for one repair entry.
 */
package com.cytatix.operator.pojo

data class RepairDetail(
    var woProcessId: Long = 0,
    var repairQuantity: Double = 0.0,
    var repairAuxiliaryQuantity: Double? = null,
    var repairRemark: String? = null,
)
