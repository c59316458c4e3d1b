package com.cytatix.operator.pojo

/**
 * 保存额外费用
 */
data class SaveWorkOrderExtraConfigReq(
    //企业ID
    var corpId: Long = 0,
    //工单id
    var workOrderId: Long = 0,
    //额外费用列表
    var extraList: MutableList<WorkOrderExtraConfig> = mutableListOf()
)
