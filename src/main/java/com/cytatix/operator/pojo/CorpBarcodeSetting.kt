/*
 * Mutable barcode settings for one corporation, with zero or null defaults.
 */
package com.cytatix.operator.pojo

data class CorpBarcodeSetting(
    var corpId: Long = 0,
    var customPrefix: String? = null,
    var settingFlag: Int = 0,
    var priceTypeId: Long = 0
)
