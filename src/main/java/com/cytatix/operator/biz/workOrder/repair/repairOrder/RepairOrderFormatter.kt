/*
 * Turns repair-order and product data into display strings and yes/no checks for the repair order
 * screens. Amounts, prices and quantities are formatted through NumberFormatUtils with a decimal
 * count the caller passes in. A formatted result of "0" is treated as zero, so zero checks work on
 * the formatted text, not the raw double. Status codes 0, 4 and 5 mean pending delivery, completed
 * and cancelled, both in getStatusText and in the predicates. The object keeps no state, so its
 * functions can be called in any order.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import android.content.Context
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.RepairOrderEntity
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils

object RepairOrderFormatter {

    /**
     * The secondary amount is added in parentheses only when its formatted text is not "0", so a
     * value that rounds to zero at this decimal count is dropped and the result is just the
     * primary text; otherwise it is "primary(secondary)".
     */
    fun formatAmountPair(primary: Double, secondary: Double, decimal: Int): String {
        val primaryText = NumberFormatUtils.format(primary, decimal)
        val secondaryText = NumberFormatUtils.format(secondary, decimal)
        return if (secondaryText == "0") {
            primaryText
        } else {
            String.format("%s(%s)", primaryText, secondaryText)
        }
    }

    fun getOrderTypeName(context: Context, type: Int): String {
        // Only type 1 is a process order; any other value, including unknown ones, is shown as a
        // repair order.
        return if (type == 1) {
            context.getString(R.string.process_order)
        } else {
            context.getString(R.string.repair_order)
        }
    }

    /**
     * Codes 0 to 5 cover the full status flow; any other code gives an empty string rather than
     * throwing.
     */
    fun getStatusText(context: Context, status: Int): String {
        return when (status) {
            0 -> context.getString(R.string.repair_status_pending_delivery)
            1 -> context.getString(R.string.repair_status_delivered)
            2 -> context.getString(R.string.repair_status_factory_received)
            3 -> context.getString(R.string.repair_status_processing)
            4 -> context.getString(R.string.repair_status_completed)
            5 -> context.getString(R.string.repair_status_cancelled)
            else -> ""
        }
    }

    fun getTotalQtyText(
        context: Context,
        repairProduct: RepairProduct?,
        product: Product,
        decimal: Int
    ): String {
        // Puts the total-quantity label in front of the same text that getStockText builds.
        return String.format(
            "%s: %s",
            context.getString(R.string.qty_total),
            getStockText(repairProduct, product, decimal)
        )
    }

    fun getStockText(repairProduct: RepairProduct?, product: Product, decimal: Int): String {
        // A null repairProduct is shown as quantity 0 in unit index 0.
        val totalQty = repairProduct?.totalQty ?: 0.0
        val unitIndex = (repairProduct?.unitIndex ?: 0).let {
            // An out-of-range unit index falls back to the first unit; for example, index 3 with
            // two units uses unit 0.
            if (it in 0 until product.unitList.size) it else 0
        }
        val unitName = product.unitList.getOrNull(unitIndex)?.unitName.orEmpty()
        // When getUnitQuantityForIndex returns -1.0, the quantity is shown as the plain number
        // followed by the chosen unit name; otherwise ProductUtils formats the whole quantity.
        val isSpecialUnit =
            ProductUtils.getUnitQuantityForIndex(product, totalQty, unitIndex) == -1.0
        return if (isSpecialUnit) {
            NumberFormatUtils.format(totalQty, decimal) + unitName
        } else {
            ProductUtils.formatProductQuantity(totalQty, product, decimal)
        }
    }

    /**
     * While an order is pending delivery this shows a price range; in any other status it shows
     * only the first SKU's price.
     */
    fun getPriceText(repairProduct: RepairProduct?, decimal: Int, isPendingDelivery: Boolean): String {
        if (repairProduct == null) {
            return ""
        }
        if (isPendingDelivery) {
            var minPrice = repairProduct.minPrice
            var maxPrice = repairProduct.maxPrice
            // When both stored bounds are zero, the bounds are rebuilt from SKUs whose qty and
            // price are both nonzero; for example, prices 5, 0 and 8 on SKUs with stock give 5 ~
            // 8.
            if (minPrice == 0.0 && maxPrice == 0.0) {
                val nonZeroPrices = repairProduct.skuList
                    .filter { it.qty != 0.0 && it.price != 0.0 }
                    .map { it.price }
                if (nonZeroPrices.isNotEmpty()) {
                    minPrice = nonZeroPrices.min()
                    maxPrice = nonZeroPrices.max()
                }
            }
            // If either bound is still zero, no price is shown.
            if (minPrice == 0.0 || maxPrice == 0.0) {
                return ""
            }
            return if (minPrice == maxPrice) {
                NumberFormatUtils.format(minPrice, decimal)
            } else {
                String.format(
                    "%s ~ %s",
                    NumberFormatUtils.formatValue(minPrice, decimal),
                    NumberFormatUtils.formatValue(maxPrice, decimal)
                )
            }
        }
        // With no SKU, or a first SKU priced at zero, the result is an empty string.
        val first = repairProduct.skuList.firstOrNull()
        return (first?.price ?: 0.0).let {
            if (it == 0.0) {
                ""
            } else {
                NumberFormatUtils.format(it, decimal)
            }
        }
    }

    fun isCompleted(entity: RepairOrderEntity): Boolean {
        return entity.status == 4
    }

    fun isCancelled(entity: RepairOrderEntity): Boolean {
        return entity.status == 5
    }

    fun isPendingDelivery(entity: RepairOrderEntity): Boolean {
        return entity.status == 0
    }

    fun getNextStatuses(entity: RepairOrderEntity): List<Int> {
        return entity.nextStatusList
    }

    fun hasNonZeroValue(primary: Double, secondary: Double, decimal: Int): Boolean {
        // The check compares formatted text, so values that round to "0" at this decimal count
        // count as zero.
        return NumberFormatUtils.format(primary, decimal) != "0" || NumberFormatUtils.format(secondary, decimal) != "0"
    }

    /**
     * Returns true when there is more than one SKU, when any SKU has a spec name, or when product
     * passes checkProductStatus(4); a null product fails that last test.
     */
    fun hasSkuVariants(repairProduct: RepairProduct?, product: Product?): Boolean {
        if (repairProduct == null) {
            return false
        }
        val skuList = repairProduct.skuList
        if (skuList.size > 1) {
            return true
        }
        if (skuList.any { it.getSpecName().isNotEmpty() }) {
            return true
        }
        return product?.checkProductStatus(4) == true
    }

    fun getCurrencySymbol(): String {
        return LanguageUtils.getCurrency()
    }

    fun prefixWithSlash(text: String?): String {
        // Null or empty text gives an empty string; anything else becomes "/text".
        return if (text.isNullOrEmpty()) "" else "/$text"
    }
}
