package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager

/**
 * Both checks run on each call, and the flag test is skipped when points are closed.
 */
internal class PointDeductionFlag(private val corpDataManager: CorporationManager) : () -> Boolean {
    // Points must be open and bit 0x4000000 of the cloud store flag set
    override fun invoke(): Boolean = corpDataManager.corpRead.isOpenPoint() &&
        (corpDataManager.corpSettingRead.cloudStoreFlag and 0x4000000L) != 0L
}
