/*
 * Holds one points adjustment for a customer: the corp, customer details, follower, points change
 * and remark.
 */
package com.cytatix.operator.pojo

data class AdjustPoint(
    var corpId: Long = 0,
    var customerCompany: String? = null,
    var customerId: Long = 0,
    var customerName: String? = null,
    var customerPhone: String? = null,
    var followId: Long = 0,
    var followName: String? = null,
    var pointsChange: Long = 0,
    var remark: String? = null,
)
