package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.print.PrintModeActivity
import kotlin.jvm.functions.Function1

internal object PrintModeIntentFactory : Function1<Context, Intent> {

    /**
     * Sets only isTemp false; unlike PaperSizeIntentFactory it passes no is_cloud or isElectronicBilling.
     */
    override fun invoke(context: Context): Intent {
        return Intent(
            context,
            PrintModeActivity::class.java
        ).putExtra("isTemp", false)
    }

}
