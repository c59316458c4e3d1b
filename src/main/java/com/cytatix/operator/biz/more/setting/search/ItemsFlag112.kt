package com.cytatix.operator.biz.more.setting.search

import callback.Action

internal class ItemsFlag112(
    private val itemFlag: Boolean
) : Action {

    /**
     * Negates the captured flag, so a true input gives false here.
     */
    override fun invoke(): Boolean {
        return !itemFlag
    }

}
