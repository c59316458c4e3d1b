/*
 * Asks the corporation data for isOpenPoint on every invoke and returns that answer unchanged.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager

internal class OpenPointFlag(private val corpDataManager: CorporationManager) : () -> Boolean {
    override fun invoke(): Boolean = corpDataManager.corpRead.isOpenPoint()
}
