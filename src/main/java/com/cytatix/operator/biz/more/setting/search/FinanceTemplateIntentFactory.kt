/*
 * Opens FinanceTemplateActivity for template type 9, and sets that same type on the shared
 * PrintSettingHelper before it builds the intent.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.print.FinanceTemplateActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import kotlin.jvm.functions.Function1

internal object FinanceTemplateIntentFactory : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    // The helper state and the template_type extra carry the same value, so change them together.
    PrintSettingHelper.getInstance().setTemplateType(9)
    return Intent(context, FinanceTemplateActivity::class.java).putExtra("template_type", 9)
  }
}
