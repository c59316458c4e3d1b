/*
 * Delegates to SettingSearchRepository.createIntentForType with the fixed type 0; the sibling
 * objects pass 3, 5, 6 and 4.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object ItemsIntent124 : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            0
        )
    }

}
