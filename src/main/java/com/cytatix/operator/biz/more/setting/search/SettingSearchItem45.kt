/*
 * Returns true only if barcodeVisible is true and isInternalPrint is false.
 */
package com.cytatix.operator.biz.more.setting.search

internal class SettingSearchItem45(
    private val barcodeVisible: Boolean,
    private val isInternalPrint: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = barcodeVisible && !isInternalPrint
}
