/*
 * Opens JointMallActivity with the joint mall URL, which it fetches from the API manager through
 * DIProvider each time an intent is built.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.jointmall.JointMallActivity
import com.cytatix.operator.inject.DIProvider
import kotlin.jvm.functions.Function1

internal object JointMallIntentFactory : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    return JointMallActivity.createIntent(context, DIProvider.getApiManager().jointMallUrl)
  }
}
