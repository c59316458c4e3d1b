package com.cytatix.operator.biz.more.setting.search

import callback.Action

internal class ItemsFlag111(
    private val itemFlag: Boolean
) : Action {

    /**
     * Inverted: true only when the captured itemFlag is false.
     */
    override fun invoke(): Boolean {
        return !itemFlag
    }

}
