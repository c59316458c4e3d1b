/*
 * True only when appConfig reports module flag 1 set for the possibly null setting, the current
 * corporation is ultimate, and skip is false.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.utils.AppConfig

internal class SettingSearchItems96(
        private val appConfig: AppConfig,
        private val setting: CorporationSetting?,
        private val corporationManager: CorporationManager,
        private val skip: Boolean) : () -> Boolean {
    /**
     * The && chain stops at the first false, so the corporation is never read when the config
     * check fails.
     */
    override fun invoke(): Boolean =
        appConfig.isModuleFlag1Set(setting) && corporationManager.corporation.isUltimate && !skip
}
