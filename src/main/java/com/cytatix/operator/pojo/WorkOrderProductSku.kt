/*
 * Holds one SKU line of a work order and derives editable quantity, auxiliary quantity and price
 * values from its stored fields. Each of the three temp values is computed on first read, then
 * cached until its setter overwrites it, so later changes to quantity, printQuantity or price do
 * not affect a cached value. The spec element names are joined into one display string.
 */
package com.cytatix.operator.pojo

import android.text.TextUtils
import com.cytatix.operator.utils.DoubleUtil

data class WorkOrderProductSku(
    var skuId: Long = 0L,
    var skuName: String? = null,
    var productSpecElementId1: Long? = null,
    var productSpecElementId2: Long? = null,
    var productSpecElementId3: Long? = null,
    var productSpecElementName1: String? = null,
    var productSpecElementName2: String? = null,
    var productSpecElementName3: String? = null,
    var supplierName: String? = null,
    var printQuantity: Double = 0.000000,
    var existSchedule: Boolean = false,
    var lastPrice: ProdWoProcessPrice? = null,
    var image: String? = null,
    var mainSkuId: Long = 0,
    var auxiliaryQuantity: Double? = null,    //辅料数量
    var printAuxiliaryQuantity: Double? = null,    //辅料已打数量
    private var quantity: Double = 0.000000,    //数量
    private var price: Double = 0.00,
    //以下Temp
    private var quantityTemp: Double? = null,    //数量
    private var auxiliaryQuantityTemp: Double? = null,    //辅料数量
    private var priceTemp: Double? = null
) {
    /**
     * 可打数量
     */
    private fun getRealQuantity(): Double {
        // Remaining printable amount is quantity minus printQuantity, clamped at zero: 10 with 4
        // printed gives 6, and 3 with 5 printed gives 0.
        var quantity = quantity
        if (printQuantity > 0) {
            quantity = DoubleUtil.subtract2(quantity, printQuantity)
        }
        if (quantity < 0) {
            quantity = 0.0
        }
        return quantity
    }

    val specElementName: String
        get() {
            // Null or empty names are skipped, so names "Red", null, "L" give "Red L"; with no
            // names the result is empty.
            val se = mutableListOf<String>()
            if (!TextUtils.isEmpty(productSpecElementName1)) {
                se.add(productSpecElementName1!!)
            }
            if (!TextUtils.isEmpty(productSpecElementName2)) {
                se.add(productSpecElementName2!!)
            }
            if (!TextUtils.isEmpty(productSpecElementName3)) {
                se.add(productSpecElementName3!!)
            }
            return se.joinToString(" ")
        }

    /**
     *  以下TEMP临时值
     *
     */
    val tempAuxiliaryQuantity: Double
        get() {
            // Same subtract-and-clamp rule as getRealQuantity, with a null total or printed amount
            // counted as 0.
            if (auxiliaryQuantityTemp == null) {
                var remaining = auxiliaryQuantity ?: 0.0
                val printed = printAuxiliaryQuantity ?: 0.0
                if (printed > 0) {
                    remaining = DoubleUtil.subtract2(remaining, printed)
                }
                if (remaining < 0) {
                    remaining = 0.0
                }
                auxiliaryQuantityTemp = remaining
            }
            return auxiliaryQuantityTemp!!
        }

    fun getTempPrice(useLastPrice: Boolean, mainSkuId: Int): Double {
        // Once cached, later calls return the stored value whatever arguments they pass. The unit
        // price that lastPrice gives for the mainSkuId parameter, not the Long property, wins only
        // when useLastPrice is set and that price is nonzero; otherwise the stored price is used.
        if (priceTemp == null) {
            if (useLastPrice) {
                if (lastPrice != null) {
                    if (lastPrice!!.getUnitPrice(mainSkuId) != 0.0) {
                        priceTemp = lastPrice!!.getUnitPrice(mainSkuId)
                    } else {
                        priceTemp = price
                    }
                } else {
                    priceTemp = price
                }
            } else {
                priceTemp = price
            }
        }
        return priceTemp!!
    }

    val tempQuantity: Double
        get() {
            // The cached value is kept until setTempQuantity replaces it.
            if (quantityTemp == null) {
                quantityTemp = getRealQuantity()
            }
            return quantityTemp!!
        }

    fun setTempAuxiliaryQuantity(auxiliaryQuantityTemp: Double) {
        this.auxiliaryQuantityTemp = auxiliaryQuantityTemp
    }

    /**
     * Passing null clears the cache, so the next getTempPrice call recomputes the price from its
     * arguments.
     */
    fun setTempPrice(priceTemp: Double?) {
        this.priceTemp = priceTemp
    }

    fun setTempQuantity(quantityTemp: Double) {
        this.quantityTemp = quantityTemp
    }
}
