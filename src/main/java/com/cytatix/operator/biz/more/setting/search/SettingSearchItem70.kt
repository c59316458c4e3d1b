/*
 * Extends the SettingSearchItem68 check: all three booleans must be true, the department must be
 * the ultimate one, and the current product flags must include MULTI_SPEC.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.IndustryFlagUtil

internal class SettingSearchItem70(
    private val visible: Boolean,
    private val productManagerFlag: Boolean,
    private val productVisible: Boolean,
) : () -> Boolean {
    /**
     * The product flags are fetched from CorpSettingUtils on each call, and only after all three
     * booleans pass.
     */
    override fun invoke(): Boolean =
        visible && productManagerFlag && productVisible && CorpSettingUtils.isUltimateDepartment() && IndustryFlagUtil.hasFlag(
            CorpSettingUtils.getProductSettingRead().getProductFlag(), ProductSetting.ProductFlag.MULTI_SPEC
        )
}
