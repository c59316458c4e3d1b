/*
 * Negates the boolean fixed at construction, so a true itemFlag makes invoke return false.
 */
package com.cytatix.operator.biz.more.setting.search

import kotlin.jvm.functions.Function0

internal class ItemsFlag112(
    private val itemFlag: Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return !itemFlag
    }

}
