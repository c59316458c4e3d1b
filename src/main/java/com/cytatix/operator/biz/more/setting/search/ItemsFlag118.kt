/*
 * Returns the constructor's itemFlag on every call; the value cannot change after construction.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag118(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
