/*
 * Wraps one boolean fixed at construction and returns it, as is, on every call.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag108(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
