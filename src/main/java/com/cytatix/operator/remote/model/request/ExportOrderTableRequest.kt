package com.cytatix.operator.remote.model.request

// 描述: 前端开单表格，导出表格
class ExportOrderTableRequest(
    var corpId: Long = 0,
    var orderId: Long = 0,
    var templateId: Long? = null
)
