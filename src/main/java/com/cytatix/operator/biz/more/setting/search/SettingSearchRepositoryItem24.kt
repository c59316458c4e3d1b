/*
 * Returns true only when enabled is true and other is false; both values are fixed at
 * construction.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem24(
  private val enabled: Boolean,
  private val other: Boolean,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return enabled && !other
  }
}
