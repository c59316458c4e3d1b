/*
 * Aggregate order, product and SKU counts with quantity totals; as a plain class it compares by
 * reference.
 */
package com.cytatix.operator.pojo

class WorkOrderStats(
        var orderCount: Int = 0,
        var productCount: Int = 0,
        var skuCount: Int = 0,
        var plannedQuantity: Double = 0.0,
        var actualQuantity: Double = 0.0,
        var plannedAuxiliaryQuantity: Double = 0.0,
        var actualAuxiliaryQuantity: Double = 0.0
)
