/*
 * Yields true only when visible is true, hasFlag is false, product setting 8 is enabled and the
 * product flags include ASSIST_UNIT.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.IndustryFlagUtil

internal class AuxiliaryMainUnitRatioFlag(
    private val visible: Boolean,
    private val hasFlag: Boolean,
    private val productSetting: ProductSetting,
) : () -> Boolean {
    /**
     * The checks run left to right and stop at the first false, so the IndustryFlagUtil calls are
     * skipped once a boolean fails.
     */
    override fun invoke(): Boolean =
        visible && !hasFlag && IndustryFlagUtil.isProductSettingEnabled(8) && IndustryFlagUtil.hasFlag(
            productSetting.productFlag,
            ProductSetting.ProductFlag.ASSIST_UNIT
        )
}
