package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Captured flag is returned as is; it cannot change after construction.
 */
internal class ItemsFlag114(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
