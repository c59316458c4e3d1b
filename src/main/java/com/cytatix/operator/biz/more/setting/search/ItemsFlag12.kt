package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Returns the flag given at construction without any further check.
 */
internal class ItemsFlag12(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
