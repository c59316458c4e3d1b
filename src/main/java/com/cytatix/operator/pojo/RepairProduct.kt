/*
 * A repair line for one product, with a list of per-SKU rows (RepairSku), each tracking total,
 * qualified, unqualified and loss quantities in a main and an auxiliary unit. applyDetails
 * rebuilds the SKU rows from OrderDetailSku details, then recomputes the totals, the amount and
 * the price range, and zeroes the inspection counts. applySkuAmount recomputes the amount and
 * price range from the SKU rows as they are. The receivable values are derived on each read, and
 * copy makes an independent duplicate.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.DoubleUtil
import com.google.gson.annotations.SerializedName

class RepairProduct {
    var repairProductId: Long = 0
    var corpId: Long = 0
    var cartId: Long = 0
    var productId: Long = 0
    var qty: Double = 0.0
    var auxQty: Double = 0.0
    var qualifiedQty: Double = 0.0
    var qualifiedAuxQty: Double = 0.0
    var lossQty: Double = 0.0
    var lossAuxQty: Double = 0.0
    /**
     * Gson reads either spelling of the key but writes only "unqualifiedQty"; the same applies to
     * the auxiliary field below.
     */
    @SerializedName(value = "unqualifiedQty", alternate = ["unQualifiedQty"])
    var unqualifiedQty: Double = 0.0

    @SerializedName(value = "unqualifiedAuxQty", alternate = ["unQualifiedAuxQty"])
    var unqualifiedAuxQty: Double = 0.0
    var barcode: String? = null
    var amount: Double = 0.0
    var minPrice: Double = 0.0
    var maxPrice: Double = 0.0
    var reason: String? = null
    var requirement: String? = null
    var requirementImages: String? = null
    var createTime: Long = 0
    var modifyTime: Long = 0
    var unitIndex: Int = 0
    var skuList: MutableList<RepairSku> = ArrayList()

    /**
     * Transient, so Gson neither writes nor reads it; it can still become null through
     * setDetails(null).
     */
    @Transient
    private var detailBacking: MutableList<OrderDetailSku>? = ArrayList()

    /**
     * Swaps a null backing list for a fresh empty one, so callers never see null; it returns the
     * backing list itself, so changes made through it are kept.
     */
    val details: MutableList<OrderDetailSku>
        get() {
            if (detailBacking == null) {
                detailBacking = ArrayList()
            }
            return detailBacking!!
        }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes show up here.
     */
    fun setDetails(value: MutableList<OrderDetailSku>?) {
        detailBacking = value
    }

    var totalQty: Double
        get() = qty
        set(value) {
            qty = value
        }

    var totalAuxQty: Double
        get() = auxQty
        set(value) {
            auxQty = value
        }

    /**
     * Loss is not subtracted, e.g. qty 10, qualified 6 and unqualified 1 give 3 still receivable.
     */
    val receivableQty: Double
        get() = DoubleUtil.subtract2(qty, DoubleUtil.add2(qualifiedQty, unqualifiedQty))

    val receivableAuxQty: Double
        get() = DoubleUtil.subtract2(auxQty, DoubleUtil.add2(qualifiedAuxQty, unqualifiedAuxQty))

    fun hasDetails(): Boolean {
        return !details.isNullOrEmpty()
    }

    /**
     * Amount and details are not checked; only an unsaved row (id 0) with no quantities and no
     * SKUs counts as empty.
     */
    fun isEmpty() = repairProductId == 0L && qty == 0.0 && auxQty == 0.0 && skuList.isEmpty()

    /**
     * Does nothing when there are no details. Otherwise each detail reuses the existing SKU with
     * the same non-zero skuId, keeping its repairSkuId, barcode and times, or creates a new
     * RepairSku. Existing SKUs that no detail matches are dropped from skuList.
     */
    fun applyDetails() {
        if (details.isEmpty()) {
            return
        }
        val newSkus = mutableListOf<RepairSku>()
        var totalQty = 0.0
        var totalAuxQty = 0.0
        var totalAmount = 0.0
        details.forEach { detail ->
            val sku = findSku(detail.skuId)
            // Skip details whose sku has already been taken over
            if (sku != null && newSkus.contains(sku)) {
                return@forEach
            }
            // Quantities and price come from the detail, and all inspection counts restart at
            // zero. Element ids and names come from the first three elements; a missing position
            // gives 0 and null.
            val target = (sku ?: RepairSku()).also {
                it.repairProductId = repairProductId
                it.productId = productId
                it.skuId = detail.skuId
                it.qty = detail.quantity
                it.auxQty = detail.auxiliaryQuantity
                it.price = detail.repairPrice
                it.qualifiedQty = 0.0
                it.qualifiedAuxQty = 0.0
                it.lossQty = 0.0
                it.lossAuxQty = 0.0
                it.unqualifiedQty = 0.0
                it.unqualifiedAuxQty = 0.0
                it.elementId1 = detail.elements.getOrNull(0)?.elementId ?: 0
                it.elementId2 = detail.elements.getOrNull(1)?.elementId ?: 0
                it.elementId3 = detail.elements.getOrNull(2)?.elementId ?: 0
                it.elementName1 = detail.elements.getOrNull(0)?.elementName
                it.elementName2 = detail.elements.getOrNull(1)?.elementName
                it.elementName3 = detail.elements.getOrNull(2)?.elementName
            }
            newSkus.add(target)
            totalQty += detail.quantity
            totalAuxQty += detail.auxiliaryQuantity
            // Amount is the sum of price times quantity over each detail, e.g. 2 at 5.0 plus 3 at
            // 4.0 gives 22.0.
            totalAmount += DoubleUtil.multiply2(detail.repairPrice, detail.quantity)
        }
        skuList = newSkus
        qty = totalQty
        auxQty = totalAuxQty
        amount = totalAmount
        // Must run after skuList is replaced, because the price range reads skuList.
        applyPriceRange()
        // Resetting the product-level counts makes receivableQty equal the new qty.
        qualifiedQty = 0.0
        qualifiedAuxQty = 0.0
        lossQty = 0.0
        lossAuxQty = 0.0
        unqualifiedQty = 0.0
        unqualifiedAuxQty = 0.0
    }

    /**
     * Computes the amount from the SKU rows' own price and qty rather than from details, for use
     * after the SKU rows are edited directly.
     */
    fun applySkuAmount() {
        amount = skuList.sumOf { DoubleUtil.multiply2(it.price, it.qty) }
        applyPriceRange()
    }

    /**
     * SKUs with zero qty or zero price are ignored, e.g. prices 5.0 (qty 2), 0.0 (qty 3) and 8.0
     * (qty 0) give min = max = 5.0; with none left, both become 0.
     */
    fun applyPriceRange() {
        val priceList = skuList.filter { it.qty != 0.0 && it.price != 0.0 }.map { it.price }
        if (priceList.isEmpty()) {
            minPrice = 0.0
            maxPrice = 0.0
            return
        }
        minPrice = priceList.min()
        maxPrice = priceList.max()
    }

    /**
     * A zero skuId never matches, so details without a skuId always produce new SKU rows.
     */
    private fun findSku(skuId: Long): RepairSku? {
        if (skuId == 0L) {
            return null
        }
        return skuList.firstOrNull { it.skuId == skuId }
    }

    /**
     * SKU rows are copied one by one, and the details list is new, but it holds the same
     * OrderDetailSku objects as the source.
     */
    fun copy(): RepairProduct {
        return RepairProduct().apply {
            repairProductId = this@RepairProduct.repairProductId
            corpId = this@RepairProduct.corpId
            cartId = this@RepairProduct.cartId
            productId = this@RepairProduct.productId
            qty = this@RepairProduct.qty
            auxQty = this@RepairProduct.auxQty
            qualifiedQty = this@RepairProduct.qualifiedQty
            qualifiedAuxQty = this@RepairProduct.qualifiedAuxQty
            lossQty = this@RepairProduct.lossQty
            lossAuxQty = this@RepairProduct.lossAuxQty
            unqualifiedQty = this@RepairProduct.unqualifiedQty
            unqualifiedAuxQty = this@RepairProduct.unqualifiedAuxQty
            barcode = this@RepairProduct.barcode
            amount = this@RepairProduct.amount
            minPrice = this@RepairProduct.minPrice
            maxPrice = this@RepairProduct.maxPrice
            reason = this@RepairProduct.reason
            requirement = this@RepairProduct.requirement
            requirementImages = this@RepairProduct.requirementImages
            createTime = this@RepairProduct.createTime
            modifyTime = this@RepairProduct.modifyTime
            unitIndex = this@RepairProduct.unitIndex
            setDetails(ArrayList(this@RepairProduct.details))
            skuList = this@RepairProduct.skuList.map { it.copy() }.toMutableList()
        }
    }

    /**
     * One SKU's row within the repair line, carrying the same quantity fields as the product plus
     * up to three element ids and names.
     */
    class RepairSku {
        var repairSkuId: Long = 0
        var repairProductId: Long = 0
        var productId: Long = 0
        var skuId: Long = 0
        var elementId1: Long = 0
        var elementId2: Long = 0
        var elementId3: Long = 0
        var elementName1: String? = null
        var elementName2: String? = null
        var elementName3: String? = null
        var qty: Double = 0.0
        var auxQty: Double = 0.0
        var qualifiedQty: Double = 0.0
        var qualifiedAuxQty: Double = 0.0
        var lossQty: Double = 0.0
        var lossAuxQty: Double = 0.0
        @SerializedName(value = "unqualifiedQty", alternate = ["unQualifiedQty"])
        var unqualifiedQty: Double = 0.0

        @SerializedName(value = "unqualifiedAuxQty", alternate = ["unQualifiedAuxQty"])
        var unqualifiedAuxQty: Double = 0.0
        var barcode: String? = null
        var price: Double = 0.0
        var createTime: Long = 0
        var modifyTime: Long = 0

        val receivableQty: Double
            get() = DoubleUtil.subtract2(qty, DoubleUtil.add2(qualifiedQty, unqualifiedQty))

        val receivableAuxQty: Double
            get() = DoubleUtil.subtract2(auxQty, DoubleUtil.add2(qualifiedAuxQty, unqualifiedAuxQty))

        /**
         * Joins the element names that are present and non-empty with "/", e.g. "Red", null and
         * "XL" give "Red/XL"; it returns an empty string when there are none.
         */
        fun getSpecName(): String {
            return listOfNotNull(elementName1, elementName2, elementName3)
                .filter { !it.isNullOrEmpty() }
                .joinToString("/")
        }

        /**
         * Copies every field into a new object, so editing the copy leaves the source unchanged.
         */
        fun copy(): RepairSku {
            return RepairSku().apply {
                repairSkuId = this@RepairSku.repairSkuId
                repairProductId = this@RepairSku.repairProductId
                productId = this@RepairSku.productId
                skuId = this@RepairSku.skuId
                elementId1 = this@RepairSku.elementId1
                elementId2 = this@RepairSku.elementId2
                elementId3 = this@RepairSku.elementId3
                elementName1 = this@RepairSku.elementName1
                elementName2 = this@RepairSku.elementName2
                elementName3 = this@RepairSku.elementName3
                qty = this@RepairSku.qty
                auxQty = this@RepairSku.auxQty
                qualifiedQty = this@RepairSku.qualifiedQty
                qualifiedAuxQty = this@RepairSku.qualifiedAuxQty
                lossQty = this@RepairSku.lossQty
                lossAuxQty = this@RepairSku.lossAuxQty
                unqualifiedQty = this@RepairSku.unqualifiedQty
                unqualifiedAuxQty = this@RepairSku.unqualifiedAuxQty
                barcode = this@RepairSku.barcode
                price = this@RepairSku.price
                createTime = this@RepairSku.createTime
                modifyTime = this@RepairSku.modifyTime
            }
        }
    }
}
