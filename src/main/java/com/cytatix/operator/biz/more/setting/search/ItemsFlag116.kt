package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Fixed result equal to itemFlag as supplied when the instance was made.
 */
internal class ItemsFlag116(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
