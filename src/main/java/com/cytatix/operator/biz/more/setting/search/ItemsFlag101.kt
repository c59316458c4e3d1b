package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Constant result: the captured Boolean is returned unchanged on every call.
 */
internal class ItemsFlag101(
    private val itemFlag: Boolean
) : Action {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
