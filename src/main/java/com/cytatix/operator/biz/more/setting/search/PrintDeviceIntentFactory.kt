package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity
import kotlin.jvm.functions.Function1

internal object PrintDeviceIntentFactory : Function1<Context, Intent> {

    /**
     * isTemp is passed explicitly as false, as in PaperSizeIntentFactory and PrintModeIntentFactory.
     */
    override fun invoke(context: Context): Intent {
        return Intent(
            context,
            PrintDeviceActivity::class.java
        ).putExtra("isTemp", false)
    }

}
