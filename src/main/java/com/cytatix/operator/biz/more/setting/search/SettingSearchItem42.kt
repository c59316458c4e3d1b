/*
 * Returns true only if commonIdVisible is true and isInternalPrint is false.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem42(
    private val commonIdVisible: Boolean,
    private val isInternalPrint: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = commonIdVisible && !isInternalPrint
}
