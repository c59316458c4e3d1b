/*
 * Turns a price into text and appends a second price in parentheses, but only when that second
 * price is not exactly zero.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import com.cytatix.operator.utils.NumberFormatUtils

/**
 * 价格格式化工具
 */
object PriceFormatter {

    fun formatPrice(price: Double, otherPrice: Double, digit: Int): String {
        return if (otherPrice == 0.0) {
            NumberFormatUtils.format(price, digit)
        } else {
            "${NumberFormatUtils.format(price, digit)}(${NumberFormatUtils.format(otherPrice, digit)})"
        }
    }
}
