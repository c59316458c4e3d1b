/*
 * Acts as the callback for a list of edited PriceRange rows, copying each row's values onto the
 * SKU with the same id and then refreshing one process-level total and its input field on the
 * activity. For quantity types, lowPrice carries the main-unit amount and highPrice the
 * auxiliary-unit amount. The SKU fields written are chosen by type, while the process fields
 * written are chosen by isUnqualified.
 */
package com.cytatix.operator.biz.workOrder.verify

import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity.SkuDetailType
import com.cytatix.operator.pojo.VerifyWorkOrderProcess
import com.cytatix.operator.pojo.WorkOrderProcessSku
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.PriceRange

/**
 * Implements the function type itself, so an instance can be passed wherever a (List<PriceRange>)
 * -> Unit callback is expected.
 */
class SkuDetailRowsUpdater(
    private val type: WorkOrderVerifyActivity.SkuDetailType,
    private val skus: List<WorkOrderProcessSku>,
    private val process: VerifyWorkOrderProcess,
    private val activity: WorkOrderVerifyActivity,
    private val isUnqualified: Boolean
) : (List<PriceRange>) -> Unit {

    override fun invoke(changedRows: List<PriceRange>) {
        applyChangedRows(changedRows)
    }

    private fun applyChangedRows(changedRows: List<PriceRange>) {
        changedRows.forEach { row ->
            val sku = skus.find { it.skuId == row.id } ?: return@forEach
            when (type) {
                SkuDetailType.PRICE -> {
                    // Only lowPrice is used for prices; highPrice is ignored.
                    sku.price = row.lowPrice
                }
                SkuDetailType.ACTUAL_QUANTITY -> {
                    sku.actualQuantity = row.lowPrice
                    sku.actualAuxiliaryQuantity = row.highPrice
                }
                SkuDetailType.UNQUALIFIED_QUANTITY -> {
                    sku.unqualifiedQty = row.lowPrice
                    sku.unqualifiedAuxQty = row.highPrice
                }
                else -> {
                }
            }
        }

        when (type) {
            SkuDetailType.PRICE -> {
                // The process price is the highest price across all SKUs, not just the changed
                // ones: prices 3.5, 4.0 and 2.0 give 4.0, and an empty list gives 0.0.
                val newPrice = skus.maxOfOrNull { it.price } ?: 0.0
                process.price = newPrice
                activity.binding.etPrice.setText(
                    NumberFormatUtils.format(newPrice, activity.priceScale)
                )
            }
            SkuDetailType.ACTUAL_QUANTITY, SkuDetailType.UNQUALIFIED_QUANTITY -> {
                var configTotalQty = 0.0
                // Totals are summed over changedRows only, one row at a time, so SKUs absent from
                // the list add nothing: rows with lowPrice 1.5 and 2.25 give 3.75.
                changedRows.forEach { configTotalQty = DoubleUtil.add2(configTotalQty, it.lowPrice) }
                var configTotalAuxQty = 0.0
                changedRows.forEach { configTotalAuxQty = DoubleUtil.add2(configTotalAuxQty, it.highPrice) }

                // The !! throws if the activity has no work order.
                val hasAuxUnit = !activity.workOrder!!.auxiliaryUnitName.isNullOrEmpty()
                // The branch depends on isUnqualified rather than type, so the totals land in
                // whichever process fields that flag selects.
                if (isUnqualified) {
                    process.unqualifiedQty = configTotalQty
                    // Without an auxiliary unit name, the auxiliary total is not stored and the
                    // previous value remains.
                    if (hasAuxUnit) {
                        process.unqualifiedAuxQty = configTotalAuxQty
                    }
                    // A zero total leaves this field empty, while the actual-quantity field below
                    // shows a formatted zero.
                    activity.binding.etUnqualifiedQty.setText(
                        if (configTotalQty == 0.0) "" else NumberFormatUtils.format(
                            configTotalQty,
                            activity.qtyScale
                        )
                    )
                } else {
                    process.actualQuantity = configTotalQty
                    if (hasAuxUnit) {
                        process.actualAuxiliaryQuantity = configTotalAuxQty
                    }
                    activity.binding.etQty.setText(
                        NumberFormatUtils.format(
                            configTotalQty,
                            activity.qtyScale
                        )
                    )
                }
            }
            else -> {
            }
        }
    }
}
