/*
 * Returns true when visible is true, product setting 262144 is enabled and hasFlag is false,
 * checked in that order.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal class ExpirationDateFlag(private val visible: Boolean, private val hasFlag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = visible && IndustryFlagUtil.isProductSettingEnabled(
      262144
    ) && !hasFlag
}
