/*
 * Reports true only when enabled is set and the held setting has the DATA_CRUSH bit in
 * departmentFlag.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.pojo.CorporationSetting
import kotlin.jvm.functions.Function0

internal class DataCrushFlag(
  private val enabled: Boolean,
  private val setting: CorporationSetting,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    // Any nonzero result of the Long AND means the bit is present.
    return enabled && (setting.departmentFlag and CorporationSetting.DepartmentFlag.DATA_CRUSH) != 0L
  }
}
