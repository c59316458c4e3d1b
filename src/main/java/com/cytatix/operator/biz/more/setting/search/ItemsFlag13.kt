package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

internal class ItemsFlag13(
    private val itemFlag: Boolean
) : Action<Boolean> {

    /**
     * Returns the captured itemFlag; every call gives the same answer.
     */
    override fun invoke(): Boolean {
        return itemFlag
    }

}
