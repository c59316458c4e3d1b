package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Returns the constructor Boolean directly, identical result for every call.
 */
internal class ItemsFlag115(
    private val itemFlag: Boolean
) : Action<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
