/*
 * Mutable record of a device's identifiers, hardware details and two timestamps, with every field
 * defaulted.
 */
package com.cytatix.operator.pojo

data class PDADeviceInfo(
    var corpId: Long = 0,
    var deviceTime: Long = 0,
    var launchTime: Long = 0,
    var deviceSn: String? = "",
    var deviceModel: String? = "",
    var deviceName: String? = "",
    var hardwarePlatform: String? = "",
    var imei1: String? = "",
    var imei2: String? = "",
    var meid1: String? = "",
    var meid2: String? = "",
    var iccid: String? = "",
    var bluetoothMac: String? = "",
    var wlanMac: String? = "",
    var os: String? = "",
    var uid: String? = "",
    var androidVersion: String? = ""
)
