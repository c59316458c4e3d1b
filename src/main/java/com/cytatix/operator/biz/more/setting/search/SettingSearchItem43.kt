/*
 * Returns true only if supplementVisible is true and isInternalPrint is false.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem43(
    private val supplementVisible: Boolean,
    private val isInternalPrint: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = supplementVisible && !isInternalPrint
}
