/*
 * Returns the negation of the captured flag, so false becomes true.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItems89(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !flag
}
