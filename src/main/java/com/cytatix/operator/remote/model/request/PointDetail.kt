/*
 * Holds one points-change entry for a customer; customerId, createTime, pointTypeText and
 * pointsChange have no defaults, so callers must supply them.
 */
package com.cytatix.operator.remote.model.request

data class PointDetail(
        var customerId: Long,
        var customerName: String? = null,
        var customerCompany: String? = null,
        var followName: String? = null,
        var followId: Long? = 0,
        var orderNo: String? = null,
        var remark: String? = null,
        var orderId: Long? = 0,
        var createTime: Long,
        var pointTypeText: String,
        var pointsChange: Long
)
