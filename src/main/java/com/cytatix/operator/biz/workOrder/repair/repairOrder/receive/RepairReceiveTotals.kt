/*
 * Sums the quantities of a repair-receive product list once, when the object is built. It keeps
 * four display totals and one overall total, each a fold from 0.0 through DoubleUtil.add2. The
 * text getters pair a main total with its auxiliary total. isBalanced compares the two main totals
 * with the overall total.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive

import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils

/**
 * 返修收货页的合格 / 不合格数量统计。
 */
internal class RepairReceiveTotals(products: List<RepairReceiveProduct>) {

    /** hasRepairedSku() 为真的货品数量。 */
    val trackedCount: Int = products.count { it.hasRepairedSku() }

    /**
     * Qualified main total is the sum of each product's totalCost(). An empty list leaves it at
     * 0.0.
     */
    private val qualifiedQty: Double = products.fold(0.0) { acc, product ->
        DoubleUtil.add2(acc, product.totalCost())
    }

    private val unqualifiedQty: Double = products.fold(0.0) { acc, product ->
        DoubleUtil.add2(acc, product.totalReturned())
    }

    private val qualifiedAuxQty: Double = products.fold(0.0) { acc, product ->
        DoubleUtil.add2(acc, product.totalQuantity())
    }

    private val unqualifiedAuxQty: Double = products.fold(0.0) { acc, product ->
        DoubleUtil.add2(acc, product.totalPending())
    }

    fun getQualifiedText(qtyScale: Int): String {
        return formatQty(qualifiedQty, qualifiedAuxQty, qtyScale)
    }

    fun getUnqualifiedText(qtyScale: Int): String {
        return formatQty(unqualifiedQty, unqualifiedAuxQty, qtyScale)
    }

    /** 合格 + 不合格 是否等于总数。 */
    fun isBalanced(): Boolean {
        val total = DoubleUtil.add2(qualifiedQty, unqualifiedQty)
        // The comparison with 0.0 is exact, so any nonzero difference from subtract2 makes the
        // result false.
        return DoubleUtil.subtract2(total, totalQty) == 0.0
    }

    /**
     * Declared below isBalanced but still set during construction, so every call to isBalanced
     * sees the finished sum.
     */
    private val totalQty: Double = products.fold(0.0) { acc, product ->
        DoubleUtil.add2(acc, product.totalRepaired())
    }

    private fun formatQty(qty: Double, auxQty: Double, qtyScale: Int): String {
        var text = NumberFormatUtils.format(qty, qtyScale)
        // A zero auxiliary total is left out, so the text is the main quantity alone. Otherwise
        // the auxiliary quantity follows in parentheses at the same scale.
        if (auxQty != 0.0) {
            text += "(${NumberFormatUtils.format(auxQty, qtyScale)})"
        }
        return text
    }
}
