/*
 * Returns true only when visible, productManagerFlag and productVisible are all true;
 * SettingSearchItem73 instead requires productVisible to be false.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem68(
    private val visible: Boolean,
    private val productManagerFlag: Boolean,
    private val productVisible: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = visible && productManagerFlag && productVisible
}
