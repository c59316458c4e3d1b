package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Returns the constructor Boolean directly, identical result for every call.
 */
internal class ItemsFlag115(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
