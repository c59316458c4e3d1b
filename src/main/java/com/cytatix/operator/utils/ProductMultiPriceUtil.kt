/*
 * Helpers for the per-product list of multiple prices used in sales: they rebuild, merge, fill and
 * price that list against the company-level price definitions. Company definitions
 * (CorporationMultiPrice) supply names, pricing methods, order, fixed prices and the flags for
 * quoting last prices, and they are matched to product models and sale entities only by
 * multiPriceId. Several apply methods change the passed entities in place. The company list's
 * order decides the output order where it is used. Totals and unit texts are derived from each
 * entry's effective pricing method: 1 and 2 count as standard, 4 has its own amount, and 3 defers
 * to usePricingMethod.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.R
import com.cytatix.operator.pojo.CorpMultiPriceLastEntity
import com.cytatix.operator.pojo.CorporationMultiPrice
import com.cytatix.operator.pojo.CustomerProductMultiPriceLastEntity
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductMultiPriceModel
import com.cytatix.operator.pojo.SaleProductMultiPriceDetail
import com.cytatix.operator.pojo.SaleProductMultiPriceEntity
import app.config.AppConfig

object ProductMultiPriceUtil {

    @JvmStatic
    fun normalizeSaleMultiPrices(
        corporationMultiPrices: List<CorporationMultiPrice>?,
        currentPrices: List<SaleProductMultiPriceEntity>?
    ): List<SaleProductMultiPriceEntity> {
        // Lookup by id, so if the company list repeats an id, the last entry wins here.
        val corpMap = corporationMultiPrices.orEmpty().associateBy { it.multiPriceId }
        // Position in the company list becomes the primary sort key, so the output follows the
        // company order rather than the order of currentPrices.
        val sortIndexMap = corporationMultiPrices.orEmpty()
            .withIndex()
            .associate { it.value.multiPriceId to it.index }
        // Each entry is rebuilt as a new object: price always comes from the current entity, and
        // the descriptive fields come from the company definition when it has them, otherwise from
        // the entity.
        return currentPrices.orEmpty().map { entity ->
            val corp = corpMap[entity.multiPriceId]
            SaleProductMultiPriceEntity(
                entity.multiPriceId,
                entity.price,
                corp?.priceName ?: entity.priceName,
                corp?.pricingMethod ?: entity.pricingMethod,
                corp?.priceSort ?: entity.priceSort,
                corp?.fixPrice ?: entity.fixPrice,
                if ((corp?.pricingMethod ?: entity.pricingMethod) == 3) {
                    // Only method 3 keeps a usePricingMethod, defaulting to 2 when unset; every
                    // other method gets null here.
                    entity.usePricingMethod ?: 2
                } else {
                    // Clearing the field here means a stale usePricingMethod cannot survive once a
                    // price is no longer method 3.
                    null
                }
            )
        }.sortedWith(
            compareBy<SaleProductMultiPriceEntity> { sortIndexMap[it.multiPriceId] ?: Int.MAX_VALUE }
                .thenBy { it.priceSort }
        ).toMutableList()
    }

    /**
     * Priority order: the customer's last record is used first, and the sale entry only when that
     * record or its method is missing. Example: last method 3 with usePricingMethod null gives 2;
     * last method 1 gives 1.
     */
    @JvmStatic
    fun resolvePricingMethod(
        customerLastEntity: CustomerProductMultiPriceLastEntity?,
        saleMultiPriceEntity: SaleProductMultiPriceEntity?
    ): Int? {
        val lastMethod = customerLastEntity?.pricingMethod
        return when (lastMethod) {
            3 -> customerLastEntity?.usePricingMethod ?: 2
            null -> saleMultiPriceEntity?.resolveEffectivePricingMethod()
            else -> lastMethod
        }
    }

    @JvmStatic
    fun getUsePricingMethodOrDefault(entity: SaleProductMultiPriceEntity?): Int {
        return entity?.usePricingMethod ?: 2
    }

    /**
     * 为计价方式为 3 且未设置 usePricingMethod 的价格补上默认值 2。
     */
    @JvmStatic
    fun fillDefaultUsePricingMethod(multiPrices: List<SaleProductMultiPriceEntity>?) {
        // Changes the given entities in place and returns nothing; a null list is treated as
        // empty.
        multiPrices.orEmpty().forEach { entity ->
            if (entity.pricingMethod == 3 && entity.usePricingMethod == null) {
                entity.usePricingMethod = 2
            }
        }
    }

    /**
     * 复制一份原始多价格明细。
     *
     * @param detail 原始多价格明细。
     * @return 可独立修改的多价格明细。
     */
    @JvmStatic
    fun copyMultiPriceModels(detail: List<ProductMultiPriceModel>?): List<ProductMultiPriceModel> {
        // Builds new model objects field by field, so the caller can edit the copies without
        // touching the source list.
        return detail.orEmpty().map {
            ProductMultiPriceModel(
                it.productPriceId,
                it.productId,
                it.multiPriceId,
                it.price,
                it.price2,
                it.unitIndex
            )
        }
    }

    /**
     * 按公司多价格列表生成商品多价格明细，已有明细的价格沿用，否则为 0。
     */
    @JvmStatic
    fun buildProductMultiPriceModels(
        corporationMultiPrices: List<CorporationMultiPrice>?,
        productMultiPrices: List<ProductMultiPriceModel>?,
        productId: Long
    ): List<ProductMultiPriceModel> {
        // If productMultiPrices repeats an id, the last model is the one reused.
        val modelMap = productMultiPrices.orEmpty().associateBy { it.multiPriceId }
        // The result has exactly one model per company entry, in company order. Product models
        // whose id is not in the company list are dropped, and new ones start with id 0, prices
        // 0.0 and unitIndex 0.
        return corporationMultiPrices.orEmpty().map { corp ->
            val model = modelMap[corp.multiPriceId]
            ProductMultiPriceModel(
                model?.productPriceId ?: 0L,
                productId,
                corp.multiPriceId,
                model?.price ?: 0.0,
                model?.price2 ?: 0.0,
                model?.unitIndex ?: 0
            )
        }.toMutableList()
    }

    /**
     * 将商品多价格明细转换成销售使用的多价格快照。
     *
     * @param detail 商品多价格明细。
     * @return 销售/备注使用的多价格快照。
     */
    @JvmStatic
    fun toSaleMultiPrices(detail: List<ProductMultiPriceModel>?): List<SaleProductMultiPriceEntity> {
        // Only id and price are carried over; every other field is left to the two-argument
        // constructor.
        return detail.orEmpty().map {
            SaleProductMultiPriceEntity(it.multiPriceId, it.price)
        }
    }

    @JvmStatic
    fun addMissingMultiPrices(detail: List<ProductMultiPriceModel>?, prices: List<SaleProductMultiPriceEntity>?): MutableList<SaleProductMultiPriceEntity> {
        // Works on a new mutable copy, so the passed prices list is never changed.
        val currentList = prices.orEmpty().toMutableList()
        if (detail.orEmpty().isEmpty()) {
            return currentList
        }
        val currentMultiPriceIds = currentList.map { it.multiPriceId }.toSet()
        detail.orEmpty().forEach {
            if (it.multiPriceId !in currentMultiPriceIds) {
                // New entries get only their multiPriceId and are appended after the existing
                // ones.
                currentList.add(SaleProductMultiPriceEntity(it.multiPriceId))
            }
        }
        return currentList
    }

    /**
     * 是否与公司多价格组内元素相同
     */
    @JvmStatic
    fun containsSameMultiPrices(currentPrices: List<SaleProductMultiPriceEntity>?, corpMultiPrices: List<SaleProductMultiPriceEntity>?): Boolean {
        val current = currentPrices.orEmpty()
        val corp = corpMultiPrices.orEmpty()
        // The sizes must match and every current id must appear among the company ids. Two empty
        // or null lists count as the same.
        if (current.size != corp.size) return false
        val corpIds = corp.map { it.multiPriceId }.toSet()
        return current.all { it.multiPriceId in corpIds }
    }

    @JvmStatic
    fun removeEmptyPrices(detail: SaleProductMultiPriceDetail?) {
        // Removes only prices exactly equal to 0.0, and changes the detail's list in place.
        detail?.multiPrices?.removeAll { it.price == 0.0 }
    }

    /**
     * 计算Product的总计字段
     */
    @JvmStatic
    fun calculateTotal(
        detail: SaleProductMultiPriceDetail?,
        quantity: Double,
        methodFourAmount: Double
    ): Double {
        // A null detail yields 0.0 rather than an error.
        if (detail == null) return 0.0
        var weightTotal = 0.0
        var methodFourTotal = 0.0
        var perQuantityTotal = 0.0
        detail.multiPrices.forEach { entity ->
            val price = entity.price
            when (entity.resolveEffectivePricingMethod()) {
                // Method 1 multiplies price by weight and then, in the last step, by quantity.
                // Method 2 adds price times weight once, whatever the quantity.
                1 -> perQuantityTotal = DoubleUtil.add2(perQuantityTotal, DoubleUtil.multiply2(price, detail.weight))
                2 -> weightTotal = DoubleUtil.add2(weightTotal, DoubleUtil.multiply2(price, detail.weight))
                // Method 4 uses the caller's methodFourAmount instead of weight or quantity.
                4 -> methodFourTotal = DoubleUtil.add2(methodFourTotal, DoubleUtil.multiply2(price, methodFourAmount))
                else -> perQuantityTotal = DoubleUtil.add2(perQuantityTotal, price)
            }
        }
        // Worked example: weight 2.5 and quantity 3, with one method-2 price of 10 and one
        // method-1 price of 4. That gives 25 + 0 + (4 × 2.5) × 3 = 55.
        return DoubleUtil.add2(DoubleUtil.add2(weightTotal, methodFourTotal), DoubleUtil.multiply2(perQuantityTotal, quantity))
    }

    /**
     * 计算Product的总计字段
     */
    @JvmStatic
    fun calculateTotalWithUnit(
        detail: SaleProductMultiPriceDetail?,
        product: Product?,
        quantity: Double,
        currentIndex: Int,
        methodFourAmount: Double
    ): Double {
        if (detail == null) return 0.0
        val units = product?.unitList
        val origin = detail.unitIndex
        // Conversion happens only when both indices are valid in unitList and differ; otherwise
        // the quantity is used unchanged.
        val finalQuantity = if (units != null && currentIndex in units.indices && origin in units.indices && currentIndex != origin) {
            // A non-positive origin ratio is replaced by 1.0 so the division below has a usable
            // divisor.
            val originRatio = if (units[origin].unitRatio > 0) units[origin].unitRatio else 1.0
            // Example: quantity 2 in a unit with ratio 1, switched to a unit with ratio 12,
            // becomes 2 × 12 / 1 = 24.
            DoubleUtil.multiply2(quantity, DoubleUtil.divide2(units[currentIndex].unitRatio, originRatio))
        } else quantity
        return calculateTotal(detail, finalQuantity, methodFourAmount)
    }

    @JvmStatic
    fun isStandardPricing(entity: SaleProductMultiPriceEntity?): Boolean {
        // A null entity gives a null method, which counts as not standard.
        val method = entity?.resolveEffectivePricingMethod()
        return method == 1 || method == 2
    }

    @JvmStatic
    fun isStandardPricingMethod(pricingMethod: Int): Boolean {
        return pricingMethod == 1 || pricingMethod == 2
    }

    @JvmStatic
    fun isMethodFourPrice(entity: SaleProductMultiPriceEntity?): Boolean {
        if (entity == null) return false
        return isPricingMethodFour(entity.resolveEffectivePricingMethod())
    }

    @JvmStatic
    fun isPricingMethodFour(pricingMethod: Int): Boolean {
        return pricingMethod == 4
    }

    @JvmStatic
    fun isUseOtherPricing(entity: SaleProductMultiPriceEntity?): Boolean {
        // Checks the raw pricingMethod, not the effective method that the other predicates use.
        return entity != null && entity.pricingMethod == 3
    }

    @JvmStatic
    fun isSimplePricingMethod(pricingMethod: Int): Boolean {
        // Methods 0 and 1 count as simple; method 1 is therefore both simple and standard.
        return pricingMethod == 0 || pricingMethod == 1
    }

    @JvmStatic
    fun hasStandardPricing(detail: SaleProductMultiPriceDetail?): Boolean {
        // The comparison with true turns a null detail or a null list into false.
        return detail?.multiPrices?.any { isStandardPricing(it) } == true
    }

    @JvmStatic
    fun hasSimplePricing(detail: SaleProductMultiPriceDetail?): Boolean {
        return detail?.multiPrices?.any {
            isSimplePricingMethod(it.resolveEffectivePricingMethod())
        } == true
    }

    @JvmStatic
    fun hasMethodFourPrice(detail: SaleProductMultiPriceDetail?): Boolean {
        return detail?.multiPrices?.any { isMethodFourPrice(it) } == true
    }

    @JvmStatic
    fun hasRecordLastPrice(multiPrices: List<CorporationMultiPrice>?): Boolean {
        return multiPrices.orEmpty().any { it.recordLastPrice == 1 }
    }

    @JvmStatic
    fun applyCustomerLastPrices(
        product: Product?,
        detail: SaleProductMultiPriceDetail,
        corporationMultiPrices: List<CorporationMultiPrice>?
    ) {
        // The map already leaves out fixed prices, zero last prices and entries that the company
        // does not allow to quote a last price.
        val priceMap = buildCustomerLastPriceMap(product, detail.multiPrices, corporationMultiPrices)
        detail.multiPrices.forEach { entity ->
            val priceLast = priceMap[entity.multiPriceId] ?: return@forEach
            entity.price = priceLast.price
            if (entity.pricingMethod == 3) {
                // usePricingMethod is copied only for method-3 entries, and only when the last
                // record has one.
                priceLast.usePricingMethod?.let { entity.usePricingMethod = it }
            }
        }
    }

    @JvmStatic
    fun applyFixPrices(
        corporationMultiPrices: List<CorporationMultiPrice>?,
        multiPrices: List<SaleProductMultiPriceEntity>?
    ) {
        // A fixPrice of 0.0 means no fixed price, so those entries are excluded.
        val fixPrices = corporationMultiPrices.orEmpty()
            .filter { it.fixPrice != 0.0 }
            .associateBy { it.multiPriceId }
        if (fixPrices.isEmpty()) return
        multiPrices.orEmpty().forEach { entity ->
            fixPrices[entity.multiPriceId]?.let { entity.price = it.fixPrice }
        }
    }

    @JvmStatic
    fun applyCorpLastPrices(
        corporationMultiPrices: List<CorporationMultiPrice>?,
        detail: SaleProductMultiPriceDetail,
        corpLastPrices: List<CorpMultiPriceLastEntity>?
    ) {
        // Returns early when there are no last prices or no company entry that records last
        // prices; nothing is changed in either case.
        if (corpLastPrices.isNullOrEmpty()) return

        val recordLastIds = corporationMultiPrices.orEmpty()
            .filter { it.recordLastPrice == 1 }
            .map { it.multiPriceId }
            .toSet()
        if (recordLastIds.isEmpty()) return

        // Zero last prices are ignored. If an id repeats, associateBy keeps the last record.
        val priceMap = corpLastPrices
            .filter { it.multiPriceId in recordLastIds && it.price != 0.0 }
            .associateBy { it.multiPriceId }

        detail.multiPrices.forEach { entity ->
            if (entity.fixPrice != 0.0) return@forEach
            val priceLast = priceMap[entity.multiPriceId] ?: return@forEach
            entity.price = priceLast.price
        }
    }

    @JvmStatic
    fun getDisplayWeightUnit(product: Product?): String {
        return product?.displayWeightUnitText.orEmpty()
    }

    /**
     * 单位名是否为克、千克或公斤（忽略首尾空白）。
     */
    @JvmStatic
    fun isWeightUnitName(unitName: String?): Boolean {
        if (unitName.isNullOrBlank()) return false
        val name = unitName.trim()
        return name.equals("g", ignoreCase = true) || name.equals("kg", ignoreCase = true) ||
            name == "克" || name == "千克" || name == "公斤"
    }

    @JvmStatic
    fun hasMultiPrices(detail: SaleProductMultiPriceDetail?): Boolean {
        return detail?.multiPrices?.isNotEmpty() == true
    }

    @JvmStatic
    fun getProductWeight(product: Product?): Double {
        // Weight counts only when it is positive and the company product settings show the
        // productWeight attribute as enabled; otherwise the result is 0.0.
        if (product == null || product.productWeight <= 0.0) return 0.0
        val weightAttrVisible = CorpSettingUtils.getProductSettingRead().getAttrList().any {
            it.attrKey == "productWeight" && it.attrStatus
        }
        return if (weightAttrVisible) product.productWeight else 0.0
    }

    @JvmStatic
    fun findCustomerLastPrice(product: Product?, multiPriceId: Long) =
        product?.productMultiPrice.orEmpty()
            .firstOrNull { it.multiPriceId == multiPriceId }
            ?.customerLastPriceDetail

    @JvmStatic
    fun toMillis(time: Long): Long {
        // Values from 1 to 9,999,999,999 are read as seconds and scaled to milliseconds, so
        // 1,500,000 becomes 1,500,000,000. Zero, negatives and larger values pass through
        // unchanged.
        return if (time in 1L..9_999_999_999L) time * 1000 else time
    }

    @JvmStatic
    fun getModelPrice(
        product: Product?,
        multiPrice: SaleProductMultiPriceEntity?,
        usePrice2: Boolean
    ): Double {
        // Order of preference: the product model's price2 (when requested and nonzero), then the
        // model's price, then the sale entry's own price when no model matches.
        if (multiPrice == null) return 0.0
        val model = product?.productMultiPrice.orEmpty()
            .firstOrNull { it.multiPriceId == multiPrice.multiPriceId }
        return model?.let { if (usePrice2 && it.price2 != 0.0) it.price2 else it.price }
            ?: multiPrice.price
    }

    @JvmStatic
    fun getAuxiliaryUnitSuffix(product: Product?): String {
        val auxiliaryUnitName = product?.auxiliaryUnitName
        // Yields an empty string when there is no auxiliary unit name, so callers can append the
        // result unconditionally.
        return if (auxiliaryUnitName.isNullOrEmpty()) "" else "/$auxiliaryUnitName"
    }

    @JvmStatic
    fun getUnitSuffix(product: Product?, unitIndex: Int): String {
        val units = product?.unitList ?: return ""
        // An index outside unitList gives an empty suffix instead of an exception.
        if (unitIndex !in units.indices) return ""
        val unit = units[unitIndex]
        return if (unit.unitName.isNullOrEmpty()) "" else "/${unit.unitName}"
    }

    @JvmStatic
    fun getFirstUnitIndex(multiPrices: List<ProductMultiPriceModel>?): Int {
        val firstModel = multiPrices.orEmpty().firstOrNull()
        // An empty or null list falls back to unit index 0.
        return firstModel?.unitIndex ?: 0
    }

    /**
     * 获取商品多价格对应的历史价格
     */
    @JvmStatic
    fun buildCustomerLastPriceMap(
        product: Product?,
        multiPrices: List<SaleProductMultiPriceEntity>?,
        corporationMultiPrices: List<CorporationMultiPrice>?
    ): Map<Long, CustomerProductMultiPriceLastEntity> {
        // LinkedHashMap keeps the order of multiPrices.
        val result = LinkedHashMap<Long, CustomerProductMultiPriceLastEntity>()
        val corpMap = corporationMultiPrices.orEmpty().associateBy { it.multiPriceId }
        multiPrices.orEmpty().forEach { entity ->
            if (entity.fixPrice != 0.0) return@forEach
            val corp = corpMap[entity.multiPriceId]
            // An id with no company definition is still allowed; only an existing definition whose
            // quoteCustomerLastPrice is not 1 blocks it.
            if (corp != null && corp.quoteCustomerLastPrice != 1) return@forEach
            val lastPrice = findCustomerLastPrice(product, entity.multiPriceId) ?: return@forEach
            // Zero last prices are left out, so callers can treat a missing key as "no last
            // price".
            if (lastPrice.price != 0.0) {
                result[entity.multiPriceId] = lastPrice
            }
        }
        return result
    }

    @JvmStatic
    fun formatLastPriceText(
        lastPrice: CustomerProductMultiPriceLastEntity?,
        multiPrice: SaleProductMultiPriceEntity?,
        priceLengthLimit: Int,
        weightUnitText: String?,
        quantityUnitText: String?,
        methodFourUnitText: String?
    ): String {
        // Empty text when there is nothing to show. The date part stays empty unless lastSaleTime
        // is positive, and it goes through toMillis first so that second values format correctly.
        if (lastPrice == null || lastPrice.price == 0.0) return ""
        val time = if (lastPrice.lastSaleTime > 0) DateUtils.formatTime(toMillis(lastPrice.lastSaleTime), "yyyy-MM-dd") else ""
        return AppConfig.getInstance().resources.getString(
            R.string.customer_last_price_format,
            time,
            NumberFormatUtils.formatPrice(lastPrice.price, priceLengthLimit),
            getLastPriceUnitSuffix(
                lastPrice,
                multiPrice,
                weightUnitText,
                quantityUnitText,
                methodFourUnitText
            )
        )
    }

    @JvmStatic
    fun getLastPriceUnitSuffix(
        lastPrice: CustomerProductMultiPriceLastEntity,
        multiPrice: SaleProductMultiPriceEntity?,
        weightUnitText: String?,
        quantityUnitText: String?,
        methodFourUnitText: String?
    ): String {
        // The method is taken from the last record first, so the suffix matches how that price was
        // charged.
        val pricingMethod = resolvePricingMethod(lastPrice, multiPrice)
        if (pricingMethod != null && isStandardPricingMethod(pricingMethod)) {
            // Standard methods get "/" plus the weight unit, or nothing when no weight unit is
            // given.
            return if (weightUnitText.isNullOrEmpty()) "" else "/" + weightUnitText
        }
        if (pricingMethod != null && isPricingMethodFour(pricingMethod)) {
            // The method-4 text is returned as given, with no "/" added.
            return methodFourUnitText.orEmpty()
        }
        // Otherwise the record's own price unit name is used with "/", falling back to
        // quantityUnitText as given.
        return if (lastPrice.priceUnitName.isNullOrEmpty()) {
            quantityUnitText.orEmpty()
        } else {
            "/" + lastPrice.priceUnitName
        }
    }
}
