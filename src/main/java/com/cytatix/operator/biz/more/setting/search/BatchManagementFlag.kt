/*
 * Returns true when visible is true, product setting 524288 is enabled and hasFlag is false; it
 * follows the same pattern as ExpirationDateFlag.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal class BatchManagementFlag(private val visible: Boolean, private val hasFlag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = visible && IndustryFlagUtil.isProductSettingEnabled(
      524288
    ) && !hasFlag
}
