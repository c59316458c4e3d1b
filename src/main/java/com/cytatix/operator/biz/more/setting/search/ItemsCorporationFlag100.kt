/*
 * A predicate that holds only when the item flag is set and the corporation from getCorporation2
 * is ultimate.
 */
package com.cytatix.operator.biz.more.setting.search

import com.cytatix.operator.manager.CorporationManager
import kotlin.jvm.functions.Function0

internal class ItemsCorporationFlag100(
    private val itemFlag: Boolean,
    private val corporationManager: CorporationManager
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // && short-circuits, so getCorporation2 is not called when itemFlag is false.
        return itemFlag && corporationManager.getCorporation2().isUltimate
    }

}
