/*
 * Asks PermissionUtils whether orders are allowed for the fixed argument 1L, afresh on each call.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.PermissionUtils

internal object SettingSearchItems97 : () -> Boolean {
    override fun invoke(): Boolean =
        PermissionUtils.isOrderAllowed(1L)
}
