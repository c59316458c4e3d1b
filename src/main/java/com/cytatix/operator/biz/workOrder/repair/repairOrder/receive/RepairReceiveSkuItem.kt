/*
 * Holds the quantities entered for one SKU row of a repair receive, split into qualified and
 * unqualified main and auxiliary amounts, next to the SKU's receivable limits.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.utils.DoubleUtil

class RepairReceiveSkuItem(
    private val productExtend: ProductExtend = ProductExtend(),
    val sku: RepairProduct.RepairSku = RepairProduct.RepairSku(),
    val specName: String = ""
) {
    var qualifiedQty = 0.0
    var qualifiedAuxQty = 0.0
    var unqualifiedQty = 0.0
    var unqualifiedAuxQty = 0.0

    /**
     * True if any of the four amounts is non-zero, negative values included.
     */
    fun hasQuantity(): Boolean =
        qualifiedQty != 0.0 || qualifiedAuxQty != 0.0 || unqualifiedQty != 0.0 || unqualifiedAuxQty != 0.0

    fun getReceivableQty(): Double = sku.receivableQty

    fun getReceivableAuxQty(): Double = sku.receivableAuxQty

    /**
     * Only the two qualified amounts are summed.
     */
    fun getQualifiedTotal(): Double = DoubleUtil.add2(qualifiedQty, qualifiedAuxQty)
}
