/*
 * Returns allowCloudShelf as given, the same as SettingSearchItem60.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem7(private val allowCloudShelf: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = allowCloudShelf
}
