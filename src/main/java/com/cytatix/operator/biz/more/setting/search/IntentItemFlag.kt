package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Singleton with no state; invoke returns true regardless of caller.
 */
internal object IntentItemFlag : Action {

    override fun invoke(): Boolean {
        return true
    }

}
