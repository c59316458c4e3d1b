/*
 * Builds the launch intent for CloudWarehouseActivity by handing the given Context to its
 * newIntent factory, and keeps no state of its own.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity
import kotlin.jvm.functions.Function1

internal object CloudWarehouseIntentFactory : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return CloudWarehouseActivity.newIntent(context)
  }
}
