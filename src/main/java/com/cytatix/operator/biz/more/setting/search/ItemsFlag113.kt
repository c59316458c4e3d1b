package com.cytatix.operator.biz.more.setting.search

import callback.Action

internal class ItemsFlag113(
    private val itemFlag: Boolean
) : Action {

    /**
     * Inverted pass-through: returns the opposite of itemFlag on every call.
     */
    override fun invoke(): Boolean {
        return !itemFlag
    }

}
