package com.cytatix.operator.biz.more.setting.search

import callback.Action

internal class ItemsFlag13(
    private val itemFlag: Boolean
) : Action {

    /**
     * Returns the captured itemFlag; every call gives the same answer.
     */
    override fun invoke(): Boolean {
        return itemFlag
    }

}
