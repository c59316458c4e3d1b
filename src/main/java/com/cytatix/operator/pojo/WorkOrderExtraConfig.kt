package com.cytatix.operator.pojo

/**
 * 额外的配置数据
 */
data class WorkOrderExtraConfig(
    // 配置项id
    var extraConfigId: Long = 0,
    // 配置项名称
    var configName: String? = null,
    // 配置项的顺序
    var sortOrder: Int = 0,
    // 配置项的值
    var extraValue: String? = ""
)
