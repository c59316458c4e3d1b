package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Stateless singleton whose invoke returns true on every call.
 */
internal object DirectItemFlag : Action<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
