/*
 * Decides visibility by reading isOpenJointMall from the manager's corporation settings afresh on
 * every call, with no caching.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class JointMallFlag(
  private val corporationManager: CorporationManager,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return corporationManager.corpSettingRead.isOpenJointMall
  }
}
