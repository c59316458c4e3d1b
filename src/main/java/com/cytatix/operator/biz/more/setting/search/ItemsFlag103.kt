package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Echoes the constructor flag; no state is read at call time.
 */
internal class ItemsFlag103(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
