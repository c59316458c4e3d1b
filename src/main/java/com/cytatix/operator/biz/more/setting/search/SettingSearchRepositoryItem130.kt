/*
 * Builds an intent by passing 20 to SettingSearchRepository.createIntent, and holds no state of
 * its own.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import kotlin.jvm.functions.Function1

internal object SettingSearchRepositoryItem130 : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return SettingSearchRepository.createIntent(context, 20)
  }
}
