/*
 * True only when both itemFlag and remoteShowAttendanceSetting, both fixed at construction, are
 * true; ItemsFlag109 covers the other setting.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag105(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag && remoteShowAttendanceSetting
    }

}
