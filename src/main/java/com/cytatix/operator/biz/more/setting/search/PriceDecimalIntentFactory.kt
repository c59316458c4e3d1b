/*
 * Opens NumberDecimalActivity with number_decimal set to 20, building a new explicit Intent from
 * the given context on each call.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.moresetting.NumberDecimalActivity
import kotlin.jvm.functions.Function1

internal object PriceDecimalIntentFactory : Function1<Context, Intent> {

    /**
     * Same activity as QuantityDecimalIntentFactory; only the number_decimal extra differs, 20 versus 19.
     */
    override fun invoke(context: Context): Intent {
        // The extra is put as an Int, so the receiving activity must read it as an Int to get 20
        // rather than its default value.
        return Intent(
            context,
            NumberDecimalActivity::class.java
        ).putExtra("number_decimal", 20)
    }

}
