/*
 * A predicate that takes no item flag and reads isHasMinorWorkOrder through corpRead afresh on
 * each invoke, not once at construction.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class ItemsCorporationFlag129(
    private val corporationManager: CorporationManager
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return corporationManager.corpRead.isHasMinorWorkOrder()
    }

}
