package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

internal class ItemsFlag109(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean
) : Action<Boolean> {

    /**
     * Mirrors ItemsFlag105: needs itemFlag, but remoteShowAttendanceSetting must be false.
     */
    override fun invoke(): Boolean {
        return itemFlag && !remoteShowAttendanceSetting
    }

}
