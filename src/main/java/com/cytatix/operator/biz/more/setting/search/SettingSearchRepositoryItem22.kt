/*
 * Requires enabled to be true, other to be false and the corporation to be ultimate; because of
 * short-circuiting, getCorporation2 is called only when both flags pass.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem22(
  private val enabled: Boolean,
  private val other: Boolean,
  private val corporationManager: CorporationManager,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return enabled && !other && corporationManager.getCorporation2().isUltimate
  }
}
