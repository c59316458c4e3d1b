/*
 * Creates an explicit Intent for PaperSizeActivity that carries three boolean extras, isTemp,
 * is_cloud and isElectronicBilling, all set to false.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.print.PaperSizeActivity
import kotlin.jvm.functions.Function1

internal object PaperSizeIntentFactory : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        // Each putExtra returns the same Intent, so the chained calls all add to the single object
        // that is returned.
        return Intent(
            context,
            PaperSizeActivity::class.java
        ).putExtra("isTemp", false).putExtra("is_cloud", false)
            .putExtra("isElectronicBilling", false)
    }

}
