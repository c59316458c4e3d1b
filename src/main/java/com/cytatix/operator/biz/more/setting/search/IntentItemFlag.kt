/*
 * A no-argument predicate that never varies: each invoke returns true.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal object IntentItemFlag : Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
