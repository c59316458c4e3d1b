/*
 * True when itemFlag is set and remoteShowAttendanceSetting is false, so with itemFlag true
 * exactly one of this and ItemsFlag105 holds.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag109(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag && !remoteShowAttendanceSetting
    }

}
