package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Returns the Boolean passed in at construction, unchanged on each call.
 */
internal class ItemsFlag11(
    private val itemFlag: Boolean
) : Action<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
