/*
 * Yields true only when first is set and second is not; both are fixed at construction.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItems75(private val first: Boolean,
                                    private val second: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = first && !second
}
