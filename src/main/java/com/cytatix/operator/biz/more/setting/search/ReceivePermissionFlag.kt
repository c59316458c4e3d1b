/*
 * Returns true when PermissionUtils allows either full receive or place receive, checked again on
 * each call.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.utils.PermissionUtils

internal object ReceivePermissionFlag : () -> Boolean {
    override fun invoke(): Boolean =
        PermissionUtils.canFullReceive() || PermissionUtils.canPlaceReceive()
}
