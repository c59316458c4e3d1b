/*
 * Calls SettingSearchRepository.createIntentForType with the caller's context and the constant 5;
 * the other ItemsIntent objects vary only this value.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object ItemsIntent126 : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            5
        )
    }

}
