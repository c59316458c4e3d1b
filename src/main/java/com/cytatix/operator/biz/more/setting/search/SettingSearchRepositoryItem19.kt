/*
 * Returns the negation of the flag captured at construction, so a true argument yields false.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class SettingSearchRepositoryItem19(
  private val enabled: Boolean,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    return !enabled
  }
}
