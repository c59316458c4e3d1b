/*
 * Bundles staff identity, token, region, language and tax settings as one value; most of its
 * fields are strings that default to empty.
 */
package com.cytatix.operator.pojo

/**
 * taxConfig, paiFaFlag and role are val, so unlike the other fields they stay fixed after
 * construction; use copy() to change them.
 */
data class WebViewBaseEntity(
    var corpId: String = "",
    var countryId: String = "",
    var staffId: String = "",
    var staffName: String = "",
    var staffAvatar: String = "",
    var token: String = "",
    var source: Int = 0,
    var uuid: String = "",
    var region: String = "",
    var language: String = "",
    var version: String = "",
    val taxConfig: TaxConfig? = null,
    val paiFaFlag: Int = -1,
    val role: Int = 4,
)
