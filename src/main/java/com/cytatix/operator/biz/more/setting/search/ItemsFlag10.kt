package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Returns the Boolean captured at construction; later source changes are not reflected.
 */
internal class ItemsFlag10(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
