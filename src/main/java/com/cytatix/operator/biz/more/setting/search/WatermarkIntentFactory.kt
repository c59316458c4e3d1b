/*
 * A stateless singleton that returns WatermarkActivity.createIntent for the given context; it adds
 * no extras of its own.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity

internal object WatermarkIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        WatermarkActivity.createIntent(context)
}
