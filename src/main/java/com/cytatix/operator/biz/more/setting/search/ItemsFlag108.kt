package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Result never changes after construction; it is the captured flag.
 */
internal class ItemsFlag108(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
