/*
 * Returns allowCloudShelf directly, which is the opposite of SettingSearchItem46 to 56.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem60(private val allowCloudShelf: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = allowCloudShelf
}
