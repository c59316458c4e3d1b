/*
 * A predicate that answers the opposite of itemFlag on every call, so false in gives true.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag113(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return !itemFlag
    }

}
