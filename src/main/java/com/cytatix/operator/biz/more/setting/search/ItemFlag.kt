/*
 * A constant predicate with no inputs and no state; invoke always returns true.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal object ItemFlag : Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

}
