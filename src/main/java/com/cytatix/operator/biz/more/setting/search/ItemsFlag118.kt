package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Pass-through of itemFlag captured once; the value is not recomputed later.
 */
internal class ItemsFlag118(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
