/*
 * Produces an Intent by passing context and the fixed type 4 to
 * SettingSearchRepository.createIntentForType; siblings use 0, 3, 5 and 6.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object ItemsIntent128 : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            4
        )
    }

}
