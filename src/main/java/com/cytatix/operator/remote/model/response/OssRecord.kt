/*
 * Pairs a uri string with an ossKey string; both are required.
 */
package com.cytatix.operator.remote.model.response

data class OssRecord(var uri: String, var ossKey: String)
