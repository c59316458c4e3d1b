/*
 * Returns isHasMinorWorkOrder from the manager's corpRead, queried again on every call rather than
 * cached.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem133(
  private val corporationManager: CorporationManager,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return corporationManager.corpRead.isHasMinorWorkOrder()
  }
}
