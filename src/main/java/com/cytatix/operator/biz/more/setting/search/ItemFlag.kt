package com.cytatix.operator.biz.more.setting.search

import callback.Action

/**
 * Stateless singleton; every call to invoke yields true unconditionally.
 */
internal object ItemFlag : Action {

    override fun invoke(): Boolean {
        return true
    }

}
