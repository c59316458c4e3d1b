/*
 * Wraps each cached quote product as a multi-item row whose type picks the row binder: 6 for
 * multi-spec and 2 for single-spec. buildItems keeps the order of productCacheList and gives every
 * row the same order cache.
 */
package com.cytatix.operator.biz.product.quotedPrice

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cytatix.operator.pojo.QuoteOrderCache
import com.cytatix.operator.pojo.QuoteProductCache

class QuoteCartItem(override val itemType: Int) : MultiItemEntity {

    private var order: QuoteOrderCache? = null

    /**
     * Set by createItem for every built row; the binder reads it with !!.
     */
    var product: QuoteProductCache? = null

    fun setOrder(order: QuoteOrderCache?) {
        this.order = order
    }


    companion object QuoteCartItemFactory {

        /**
         * Create items
         */
        fun buildItems(currentOrder: QuoteOrderCache): Collection<QuoteCartItem> {
            val items = mutableListOf<QuoteCartItem>()

            // productCacheList must not be null; an empty list gives an empty collection.
            if (currentOrder.productCacheList.size > 0) {
                for (i in 0 until currentOrder.productCacheList.size) {
                    // create product item
                    val product = currentOrder.productCacheList[i]
                    items.add(createItem(currentOrder, product))
                }
            }

            return items
        }

        private fun createItem(order: QuoteOrderCache, product: QuoteProductCache): QuoteCartItem {
            // 6: multi-spec product, 2: single-spec product
            val type = if (product.isMultiSpec) 6 else 2
            val orderItem = QuoteCartItem(type)
            orderItem.setOrder(order)
            orderItem.product = product
            return orderItem
        }
    }
}
