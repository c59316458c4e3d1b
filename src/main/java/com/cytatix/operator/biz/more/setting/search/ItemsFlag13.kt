/*
 * Wraps the itemFlag fixed at construction and returns it unchanged from every invoke call.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag13(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return itemFlag
    }

}
