/*
 * Returns the Intent from SettingSearchRepository.createIntentForType for type 6, using whatever
 * context the caller supplies on each invoke.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object ItemsIntent127 : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            6
        )
    }

}
