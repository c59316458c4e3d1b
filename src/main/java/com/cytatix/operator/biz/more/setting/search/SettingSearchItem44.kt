/*
 * Returns true only if showProductCode is true and isInternalPrint is false.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem44(
    private val showProductCode: Boolean,
    private val isInternalPrint: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = showProductCode && !isInternalPrint
}
