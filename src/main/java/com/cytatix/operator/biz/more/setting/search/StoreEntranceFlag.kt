/*
 * A stateless singleton that returns true when cloud setting 8192 is enabled, checked on each
 * call.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.IndustryFlagUtil

internal object StoreEntranceFlag : () -> Boolean {
    override fun invoke(): Boolean= IndustryFlagUtil.isCloudSettingEnabled(8192)
}
