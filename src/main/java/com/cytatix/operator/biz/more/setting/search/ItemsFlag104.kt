package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Returns itemFlag as captured; the same value on every call.
 */
internal class ItemsFlag104(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
