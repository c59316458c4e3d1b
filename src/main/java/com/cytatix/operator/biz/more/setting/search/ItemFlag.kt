package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Stateless singleton; every call to invoke yields true unconditionally.
 */
internal object ItemFlag : Action<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
