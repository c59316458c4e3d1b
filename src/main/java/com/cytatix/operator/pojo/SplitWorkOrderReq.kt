package com.cytatix.operator.pojo

/**
 * 拆分数量保存请求类
 */
data class SplitWorkOrderReq(
    //企业ID
    var corpId: Long,
    //要拆分的工单ID
    var workOrderId: Long,
    //工序流程ID--拆分工序ID
    var woProcessId: Long,
    //工序流程版本--拆分工序的工序流程版本
    var version: Int,
    //拆分数量列表
    var quantityList: MutableList<Double> = mutableListOf()
)
