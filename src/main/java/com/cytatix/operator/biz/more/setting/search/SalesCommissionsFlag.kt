/*
 * Returns true when visible is true, product setting 8388608 is enabled and hasFlag is false;
 * evaluation stops at the first false.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal class SalesCommissionsFlag(private val visible: Boolean, private val hasFlag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = visible && IndustryFlagUtil.isProductSettingEnabled(
      8388608
    ) && !hasFlag
}
