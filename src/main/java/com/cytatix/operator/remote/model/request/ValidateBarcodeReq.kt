package com.cytatix.operator.remote.model.request

// 校验条码是否合法
data class ValidateBarcodeReq(
    var corpId: Long = 0L,
    var barcodes: List<String> = emptyList(), // 条码列表
    var type: Int = 1
)
