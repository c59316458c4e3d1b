/*
 * Returns the allow value fixed at construction, unchanged on every call.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem40(private val allow: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = allow
}
