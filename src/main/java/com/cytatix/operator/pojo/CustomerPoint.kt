/*
 * Holds a customer's points and offset ratio; getPointsChange hides the sign, so -30 reads as 30.
 */
package com.cytatix.operator.pojo

import kotlin.math.abs

data class CustomerPoint (
    // 会员总积分
    var totalPoints: Long = 0L,
    // 积分抵扣比率
    var offsetRatio: Double = 0.0,
    // 加减分后需要减少的应收金额
    var amount: Double = 0.0,
    // 加减分后差值
    private var pointsChange: Long = 0L) {

    fun getPointsChange(): Long = abs(pointsChange)
}
