package com.cytatix.operator.remote.model.request

//盘点单，条码扫描批量添加商品
data class BatchAddSheetProductByBarcodesReq(
    var corpId: Long = 0,
    var barcodes: List<String> = listOf(),
    var stockInventorySheetId:Long = 0L,
    var type:Int = 1
)
