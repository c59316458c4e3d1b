/*
 * A predicate returning the inverse of its captured flag: false gives true, true gives false.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag111(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return !itemFlag
    }

}
