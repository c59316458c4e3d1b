package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.CorpSettingUtils
import kotlin.jvm.functions.Function0

internal object SettingSearchRepositoryItem131 : Function0<Boolean> {
  /**
   * Re-evaluated on every call, so visibility follows CorpSettingUtils's current answer.
   */
  override fun invoke(): Boolean {
    return CorpSettingUtils.isDepartmentFlag2000KEnabled()
  }
}
