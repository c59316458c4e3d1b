/*
 * A predicate whose result is its constructor flag as is; nothing else affects it.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag116(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
