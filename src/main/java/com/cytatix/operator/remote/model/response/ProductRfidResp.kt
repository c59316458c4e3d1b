package com.cytatix.operator.remote.model.response

/**
 * 商品rfid 响应
 */
data class ProductRfidResp(
        var tagNo: String? = null
)
