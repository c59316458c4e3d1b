/*
 * A stateless singleton that builds the ProductCategoryActivity intent through createIntent,
 * always passing true as the second argument.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.category.ProductCategoryActivity

internal object ProductCategoryIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        ProductCategoryActivity.createIntent(context, true)
}
