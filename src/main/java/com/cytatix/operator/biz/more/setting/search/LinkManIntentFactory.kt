/*
 * Opens LinkManSettingActivity with the held CorporationSetting, which SerializeUtils serializes
 * into the corporation extra.
 */
package com.cytatix.operator.biz.more.setting.search

import android.content.Context
import android.content.Intent
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.utils.SerializeUtils
import kotlin.jvm.functions.Function1

internal class LinkManIntentFactory(
  private val setting: CorporationSetting,
) : Function1<Context, Intent> {
  override fun invoke(context: Context): Intent {
    // Serialization runs on each invoke, so the extra reflects the setting's state when the intent
    // is created.
    return Intent(context, LinkManSettingActivity::class.java).putExtra("corporation", SerializeUtils.serialize(setting))
  }
}
