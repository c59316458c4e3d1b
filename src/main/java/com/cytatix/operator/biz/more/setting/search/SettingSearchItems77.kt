/*
 * Returns the flag captured at construction, unchanged on every call.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItems77(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = flag
}
