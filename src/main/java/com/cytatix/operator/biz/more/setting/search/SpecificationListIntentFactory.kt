/*
 * Builds an explicit intent for SpecificationListActivity with an extra "spec" set to 30; the
 * extra is stored as an Int, not a Long or a String.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity

internal object SpecificationListIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(context, SpecificationListActivity::class.java).putExtra(
            "spec",
            30
        )
}
