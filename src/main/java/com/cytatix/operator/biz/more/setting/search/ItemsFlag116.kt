package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Fixed result equal to itemFlag as supplied when the instance was made.
 */
internal class ItemsFlag116(
    private val itemFlag: Boolean
) : Action<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
