/*
 * Returns true when corpRead reports ultimate, other is true and branches are enabled; evaluation
 * stops at the first false, so isBranchEnabled is read last.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem37(
  private val corporationManager: CorporationManager,
  private val other: Boolean,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return corporationManager.corpRead.isUltimate() && other && corporationManager.isBranchEnabled
  }
}
