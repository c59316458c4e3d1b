/*
 * Combines a product with how it is bound to one storage location, at product level and per SKU,
 * and derives SKU ids, display lines and a search test from that. The companion builds an instance
 * from the product's and SKU models' location lists. Its fallback variant fills in a default
 * binding when nothing is bound to the location. Every derived value is a getter and is recomputed
 * on each access.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.pojo.StorageLocationProductSku
import com.cytatix.operator.utils.ProductUtils

/**
 * 关联商品列表数据
 */
data class StorageLocationBoundProduct(
    val product: Product,
    val isProductBound: Boolean,
    val boundSkuModels: List<ProductSkuModel>,
) {
    /**
     * Keeps skuList entries with positive ids, keeping only the first entry for each id.
     */
    val boundSkus: List<StorageLocationProductSku>
        get() = product.skuList.orEmpty()
            .filter { it.skuId > 0L }
            .distinctBy { it.skuId }

    /**
     * Uses the skuList ids; only when that gives none does it use the bound SKU models. For
     * example, an empty skuList with model ids 0, 5, 5 gives {5}.
     */
    val boundSkuIds: Set<Long>
        get() = boundSkus.map { it.skuId }
            .ifEmpty { boundSkuModels.map { it.skuId }.filter { it > 0L } }
            .toSet()

    val hasBoundSkus: Boolean
        get() = boundSkuIds.isNotEmpty()

    val skuDisplayText: String
        get() = skuDisplayItems.joinToString("\n") { it.displayName }

    val skuDisplayItems: List<StorageLocationSkuDisplay>
        get() {
            // Uses the same source priority as boundSkuIds. Blank names are dropped only after the
            // source is chosen, so a skuList with only blank names gives an empty list and never
            // falls back to the models.
            val displayItems = boundSkus
                .map { sku ->
                    StorageLocationSkuDisplay(sku.skuId, sku.skuName.orEmpty())
                }
                .ifEmpty {
                    boundSkuModels.map { sku ->
                        StorageLocationSkuDisplay(sku.skuId, displayName(sku))
                    }
                }

            return displayItems.filter { it.displayName.isNotBlank() }
        }

    fun matchesSearch(searchText: String): Boolean {
        // An empty searchText is contained in any string, so it matches every item.
        if (skuDisplayText.contains(searchText, ignoreCase = true)) {
            return true
        }
        // Barcodes come only from the bound SKU models, not from skuList entries.
        return boundSkuModels.any { sku ->
            sku.skuBarcodes.orEmpty().any { barcode ->
                barcode.barcodeValue?.contains(searchText, ignoreCase = true) == true
            }
        }
    }

    val productId: Long get() = product.productId

    companion object {
        fun createForLocation(product: Product, locationId: Long): StorageLocationBoundProduct {
            val isProductBound = product.locationList.orEmpty().containsLocation(locationId)
            val boundSkus = product.productSkuModels.orEmpty().filter { sku ->
                sku.locationList.orEmpty().containsLocation(locationId)
            }
            return StorageLocationBoundProduct(product, isProductBound, boundSkus)
        }

        private fun displayName(sku: ProductSkuModel): String {
            // For elements "Red" and "XL" with skuNo "S01" this gives "Red / XL  S01". Without a
            // skuNo it gives "Red / XL"; a null elementName leaves an empty segment.
            val specText = sku.elements.orEmpty().joinToString(" / ") { it.elementName.orEmpty() }
            val skuNoText = sku.skuNo.orEmpty().takeIf { it.isNotBlank() }.orEmpty()
            return buildString {
                append(specText)
                if (skuNoText.isNotBlank()) {
                    // The two-space gap is added only when spec text comes before the SKU number.
                    if (isNotEmpty()) append("  ")
                    append(skuNoText)
                }
            }
        }

        private fun List<StorageLocation>.containsLocation(locationId: Long): Boolean =
            any { it.locationId == locationId }

        /**
         * 已绑定优先；若当前仓位没有绑定，SKU 模式下回退为商品全部 SKU，否则视为商品级绑定。
         */
        fun createWithFallback(product: Product, locationId: Long): StorageLocationBoundProduct {
            val data = createForLocation(product, locationId)
            val isSkuMode = ProductUtils.isSkuLocationMode(product)
            val allProductSkus = product.skuList.orEmpty().filter { it.skuId > 0L }
            // Keeps the computed data when there is a product-level binding, a bound SKU model, or
            // any positive-id SKU in skuList.
            if (data.isProductBound || data.boundSkuModels.isNotEmpty() || allProductSkus.isNotEmpty()) {
                return data
            }
            // Nothing is bound: in SKU mode every SKU model counts as bound and the product does
            // not, otherwise the product counts as bound with no SKUs.
            return StorageLocationBoundProduct(
                product = product,
                isProductBound = !isSkuMode,
                boundSkuModels = if (isSkuMode) {
                    product.productSkuModels.orEmpty()
                } else {
                    emptyList()
                }
            )
        }
    }
}
