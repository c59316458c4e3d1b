package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Constant result: the captured Boolean is returned unchanged on every call.
 */
internal class ItemsFlag101(
    private val itemFlag: Boolean
) : Action<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
