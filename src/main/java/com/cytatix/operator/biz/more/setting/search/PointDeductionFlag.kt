package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting

/**
 * Both checks run on each call, and the flag test is skipped when points are closed.
 */
internal class PointDeductionFlag(private val corpDataManager: CorporationManager) : () -> Boolean {
    // Points must be open and bit 0x4000000 of the cloud store flag set
    override fun invoke(): Boolean = corpDataManager.corpRead.isOpenPoint() &&
        (corpDataManager.corpSettingRead.cloudStoreFlag and CorporationSetting.CloudStoreFlag.STORE_USE_POINT_DEDUCTION) != 0L
}
