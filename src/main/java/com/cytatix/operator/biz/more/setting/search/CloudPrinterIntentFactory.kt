/*
 * Builds the Intent that opens CloudPrinterActivity through its createIntentDefault helper, always
 * passing 2 and true with the caller's context.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity
import kotlin.jvm.functions.Function1

internal object CloudPrinterIntentFactory : Function1<Context, Intent> {

    override fun invoke(context: Context): Intent {
        return CloudPrinterActivity.createIntentDefault(context, 2, true)
    }

}
