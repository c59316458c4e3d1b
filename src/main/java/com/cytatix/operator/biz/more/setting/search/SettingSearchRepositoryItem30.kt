/*
 * Returns the flag captured at construction, so the result stays the same on every call.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem30(
  private val enabled: Boolean,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return enabled
  }
}
