package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0 as Action

/**
 * Singleton with no state; invoke returns true regardless of caller.
 */
internal object IntentItemFlag : Action<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
