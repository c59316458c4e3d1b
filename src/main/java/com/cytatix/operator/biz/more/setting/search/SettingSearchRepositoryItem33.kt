/*
 * Opens CloudCustomActivity with type extra 1, while SettingSearchRepositoryItem31 opens the same
 * activity with type extra 0.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity
import kotlin.jvm.functions.Function1

internal object SettingSearchRepositoryItem33 : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return Intent(context, CloudCustomActivity::class.java).putExtra("type", 1)
  }
}
