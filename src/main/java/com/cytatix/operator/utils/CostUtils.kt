/*
 * Spreads a product's total cost over the corporation's cost categories, carrying existing amounts
 * across by costId and summing them with BigDecimal at costDecimal places (HALF_UP); if the sum
 * misses the rounded total, the whole total goes on the last category. The returned models are new
 * objects, so their cost fields can be set without touching the caller's lists.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.pojo.CorporationMultiCost
import com.cytatix.operator.pojo.ProductMultiCostModel
import java.math.BigDecimal
import java.math.RoundingMode

object CostUtils {

    class CostResult(
        @JvmField val productMultiCost: List<ProductMultiCostModel>,
        @JvmField val totalCost: Double,
        @JvmField val adjusted: Boolean
    )

    @JvmStatic
    fun copyCosts(src: List<ProductMultiCostModel>?): List<ProductMultiCostModel> {
        return (src ?: emptyList()).map { ProductMultiCostModel(it.costId, it.costName, it.cost) }.toMutableList()
    }

    @JvmStatic
    fun calculateMultiCost(
        allCosts: List<CorporationMultiCost>?,
        existingCosts: List<ProductMultiCostModel>?,
        totalCost: Double,
        costDecimal: Int
    ): CostResult {
        val copied = (existingCosts ?: emptyList()).map { ProductMultiCostModel(it.costId, it.costName, it.cost) }
            .toMutableList()
        // With no categories, the existing costs come back as copied, and only the total is
        // rounded.
        if (allCosts == null || allCosts.isEmpty()) {
            return CostResult(copied, roundCost(totalCost, costDecimal), false)
        }

        // If costIds repeat, associateBy keeps the last entry; a category with no existing entry
        // starts at 0.0.
        val existingById = copied.associateBy { it.costId }
        val mappedCosts = allCosts.map { cost ->
            ProductMultiCostModel(cost.costId, cost.costName, existingById[cost.costId]?.cost ?: 0.0)
        }.toMutableList()

        var summed = sumCosts(mappedCosts, costDecimal)
        val target = roundCost(totalCost, costDecimal)
        // compareTo ignores scale, so 2.0 and 2.00 match. Example at costDecimal 2: A=0.5, B=1.0
        // and a total of 2.0 give a sum of 1.5, so the result becomes A=0.0, B=2.0. last() cannot
        // fail here because allCosts is non-empty.
        if (BigDecimal.valueOf(summed).compareTo(BigDecimal.valueOf(target)) != 0) {
            mappedCosts.forEach { it.cost = 0.0 }
            mappedCosts.last().cost = target
            summed = target
            return CostResult(mappedCosts, summed, true)
        }
        return CostResult(mappedCosts, summed, true)
    }

    @JvmStatic
    fun sumCosts(costList: List<ProductMultiCostModel>, costDecimal: Int): Double {
        var total = BigDecimal.ZERO
        costList.forEach {
            // BigDecimal.valueOf goes through the double's decimal string, so 0.1 plus 0.2 sums to
            // exactly 0.3.
            total = total.add(BigDecimal.valueOf(it.cost))
        }
        return total.setScale(costDecimal, RoundingMode.HALF_UP).toDouble()
    }

    private fun roundCost(value: Double, costDecimal: Int): Double {
        return BigDecimal.valueOf(value).setScale(costDecimal, RoundingMode.HALF_UP).toDouble()
    }
}
