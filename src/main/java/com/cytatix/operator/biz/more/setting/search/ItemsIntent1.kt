/*
 * Holds a Staff fixed at construction and, on each invoke, delegates to
 * SettingSearchRepository.createStaffIntent with the caller's context to build the Intent.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.pojo.Staff
import kotlin.jvm.functions.Function1

internal class ItemsIntent1(private val staff: Staff) : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createStaffIntent(
            context,
            staff
        )
    }

}
