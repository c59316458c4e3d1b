package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

internal class ItemsFlag110(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean,
    private val debugMode: Boolean,
) : Action<Boolean> {

    /**
     * All three must hold: itemFlag and remote setting true, debugMode false.
     */
    override fun invoke(): Boolean {
        return itemFlag && remoteShowAttendanceSetting && !debugMode
    }

}
