/*
 * Inverts allowCloudShelf, so it returns true only when the cloud shelf is not allowed.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem48(private val allowCloudShelf: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !allowCloudShelf
}
