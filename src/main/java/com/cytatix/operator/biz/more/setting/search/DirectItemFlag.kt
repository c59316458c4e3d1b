/*
 * A no-argument predicate whose invoke returns true on every call.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal object DirectItemFlag : Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
