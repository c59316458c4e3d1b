/*
 * Opens FinanceTemplateListActivity after setting template type 10 on the shared
 * PrintSettingHelper, and passes a type extra and a title read from string resources.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity
import kotlin.jvm.functions.Function1

internal object FinanceTemplateListIntentFactory : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    PrintSettingHelper.getInstance().setTemplateType(10)
    // This type extra is 0, which is separate from the helper's template type of 10.
    return Intent(context, FinanceTemplateListActivity::class.java)
      .putExtra("type", 0)
      .putExtra("title", context.getString(R.string.finance_template_setting1))
  }
}
