package com.cytatix.operator.pojo

/**
 * des:多套成本model
 */

data class CorporationMultiCost(
    var costId: Long = 0, // 费用名称id
    var costName: String = "",
)
