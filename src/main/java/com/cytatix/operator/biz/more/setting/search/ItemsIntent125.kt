package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import callback.ValueCallback2

internal object ItemsIntent125 : ValueCallback2 {

    /**
     * Same shared factory as ItemsIntent124, differing only in type argument 3.
     */
    override fun invoke(context: Context): Intent {
        return SettingSearchRepository.createIntentForType(
            context,
            3
        )
    }

}
