/*
 * Carries a corpId and a tagNos list that is empty by default.
 */
package com.cytatix.operator.remote.model.request

data class ProductRfidBatchDeleteReq(
    var corpId: Long = 0,
    var tagNos: List<String> = listOf()
)
