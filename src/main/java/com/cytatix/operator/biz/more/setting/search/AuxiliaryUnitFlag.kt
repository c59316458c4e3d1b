/*
 * Returns true when visible is true, product setting 8 is enabled and hasFlag is false;
 * AuxiliaryMainUnitRatioFlag adds an ASSIST_UNIT check to these same conditions.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal class AuxiliaryUnitFlag(private val visible: Boolean, private val hasFlag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = visible && IndustryFlagUtil.isProductSettingEnabled(
      8
    ) && !hasFlag
}
