/*
 * Builds its Intent through SettingSearchRepository.createIntentForType, always with type 3,
 * differing from its siblings only in that number.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object ItemsIntent125 : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            3
        )
    }

}
