/*
 * One SKU line of a work order, holding planned and actual main and auxiliary quantities.
 */
package com.cytatix.operator.pojo

data class WorkOrderSku(
        var woSkuId: Long = 0L,
        var skuId: Long = 0L,
        var skuName: String? = null,
        var plannedQuantity: Double = 0.0,
        var actualQuantity: Double = 0.0,
        var plannedAuxiliaryQuantity: Double = 0.0,
        var actualAuxiliaryQuantity: Double = 0.0
)
