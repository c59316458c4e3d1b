/*
 * Builds its intent through SettingSearchRepository.buildIntent; staff must be non-null when
 * invoke runs, or the call throws.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.pojo.Staff

internal class SettingSearchItem4(private val staff: Staff?) : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        SettingSearchRepository.buildIntent(context, staff!!)
}
