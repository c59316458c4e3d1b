/*
 * Mutable holder for a cache expiry in seconds, an account and a corporation name.
 */
package com.cytatix.operator.pojo

class CorpRes(
    var cacheExpireSeconds: Int = 0,
    var account: String? = null,
    var corpName: String? = null
)
