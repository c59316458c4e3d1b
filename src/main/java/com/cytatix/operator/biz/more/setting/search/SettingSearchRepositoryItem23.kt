package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.utils.CorpSettingUtils
import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem23(
  private val enabled: Boolean,
  private val corporationManager: CorporationManager,
  private val check: Boolean,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    // All six conditions must hold, with enabled false. The CorpSettingUtils checks run only after
    // the manager checks pass.
    return (!enabled && corporationManager.getCorporation2().isUltimate && check
      && corporationManager.isBranchEnabled && CorpSettingUtils.isUltimateDepartment()
      && CorpSettingUtils.hasSpecialFlag1M())
  }
}
