/*
 * Builds a staff intent for the held Staff through SettingSearchRepository.createStaffIntent, and
 * always passes false as the third argument.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.pojo.Staff
import kotlin.jvm.functions.Function1

internal class SettingSearchRepositoryItem2(
  private val staff: Staff,
) : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return SettingSearchRepository.createStaffIntent(context, staff, false)
  }
}
