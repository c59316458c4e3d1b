/*
 * Needs itemFlag and remoteShowAttendanceSetting true and debugMode false: inputs true, true,
 * false give true, while true, true, true give false.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag110(
    private val itemFlag: Boolean,
    private val remoteShowAttendanceSetting: Boolean,
    private val debugMode: Boolean,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag && remoteShowAttendanceSetting && !debugMode
    }

}
