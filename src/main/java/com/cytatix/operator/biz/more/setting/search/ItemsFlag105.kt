package com.cytatix.operator.biz.more.setting.search

import callback.Action

internal class ItemsFlag105(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean
) : Action {

    /**
     * True only when both captured flags are true; neither is re-read later.
     */
    override fun invoke(): Boolean {
        return itemFlag && remoteShowAttendanceSetting
    }

}
