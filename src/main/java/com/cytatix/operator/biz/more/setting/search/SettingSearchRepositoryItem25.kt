/*
 * Returns true when enabled is false and the corporation is ultimate, and consults getCorporation2
 * only after the flag check passes.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem25(
  private val enabled: Boolean,
  private val corporationManager: CorporationManager,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return !enabled && corporationManager.getCorporation2().isUltimate
  }
}
