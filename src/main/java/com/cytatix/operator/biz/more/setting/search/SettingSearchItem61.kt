/*
 * Returns true only when isVisible is true, the department flag check passes and
 * AuthorityUtils.hasOtherCommon128 returns true; the utility calls run only if isVisible is true.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.CorpSettingUtils

internal class SettingSearchItem61(private val isVisible: Boolean) : () -> Boolean {
    override fun invoke(): Boolean =
        isVisible && CorpSettingUtils.isDepartmentFlag2000KEnabled() && AuthorityUtils.hasOtherCommon128()
}
