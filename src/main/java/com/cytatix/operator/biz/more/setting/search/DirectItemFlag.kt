package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Stateless singleton whose invoke returns true on every call.
 */
internal object DirectItemFlag : Action {

    override fun invoke(): Boolean {
        return true
    }

}
