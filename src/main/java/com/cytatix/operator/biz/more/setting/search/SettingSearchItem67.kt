/*
 * Returns the accurateFilter value captured at construction, on every call.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem67(private val accurateFilter: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = accurateFilter
}
