/*
 * Opens NumberDecimalActivity with number_decimal set to 19, building a new explicit Intent from
 * the caller's context every time.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.moresetting.NumberDecimalActivity
import kotlin.jvm.functions.Function1

internal object QuantityDecimalIntentFactory : Function1<Context, Intent> {

    /**
     * Passes 19 as number_decimal; PriceDecimalIntentFactory opens the same activity with 20.
     */
    override fun invoke(context: Context): Intent {
        // The value 19 goes in as an Int extra; a reader that uses a different type gets its
        // default instead of 19.
        return Intent(
            context,
            NumberDecimalActivity::class.java
        ).putExtra("number_decimal", 19)
    }

}
