/*
 * True only when the captured flag is false and the PROD_PRICE product permission is granted at
 * call time.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.pojo.Authority
import com.cytatix.operator.utils.PermissionUtils

internal class SettingSearchItems90(private val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !flag && PermissionUtils.hasProductPermission(Authority.Flag.PROD_PRICE)
}
