package com.cytatix.operator.pojo

/**
 * Plain mutable holder; locationCode defaults to empty, and qrcodeValue and warehouseName may be
 * null.
 */
class StorageLocation {
    var corpId: Long = 0 //corp_id
    var locationCode: String = "" //货位编码
    var locationId: Long = 0 //location_id
    var qrcodeValue: String? = null //二维码信息
    var warehouseId: Long = 0 //仓库id
    var warehouseName: String? = null //仓库名称
}
