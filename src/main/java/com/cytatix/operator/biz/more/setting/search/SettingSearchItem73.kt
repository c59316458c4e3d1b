/*
 * Returns true when visible and productManagerFlag are true but productVisible is false, the
 * inverse case of SettingSearchItem68.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem73(
    private val visible: Boolean,
    private val productManagerFlag: Boolean,
    private val productVisible: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = visible && productManagerFlag && !productVisible
}
