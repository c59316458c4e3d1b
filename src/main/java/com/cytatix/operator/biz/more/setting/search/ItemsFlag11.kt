package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Returns the Boolean passed in at construction, unchanged on each call.
 */
internal class ItemsFlag11(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
