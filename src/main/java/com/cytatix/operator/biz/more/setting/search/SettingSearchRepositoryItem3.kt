/*
 * Builds a staff edit intent for the held Staff by delegating to
 * SettingSearchRepository.createStaffEditIntent, and keeps no other state.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.pojo.Staff
import kotlin.jvm.functions.Function1

internal class SettingSearchRepositoryItem3(
  private val staff: Staff,
) : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return SettingSearchRepository.createStaffEditIntent(context, staff)
  }
}
