/*
 * A stateless singleton that reports whether cloud setting 65536 is enabled, checked on each
 * invoke.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal object WatermarkFlag : () -> Boolean {
    override fun invoke(): Boolean = IndustryFlagUtil.isCloudSettingEnabled(
      65536
    )
}
