package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Returns itemFlag as captured; the same value on every call.
 */
internal class ItemsFlag104(
    private val itemFlag: Boolean
) : Action<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
