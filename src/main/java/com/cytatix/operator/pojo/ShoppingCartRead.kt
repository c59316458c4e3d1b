/*
 * Exposes read-only views of the shopping cart held by a ShoppingCacheProvider. Each getter
 * fetches the cart again through safeShoppingCart() on every access, so values follow whatever
 * cart the provider holds at that moment instead of a snapshot.
 */
package com.cytatix.operator.pojo

import provider.ShoppingCacheProvider

class ShoppingCartRead(private var shoppingCacheProvider: ShoppingCacheProvider) {
    val cartId
        get() = shoppingCacheProvider.safeShoppingCart().cartId

    val customerDefaultPriceIndex
        get() = shoppingCacheProvider.safeShoppingCart().customerDefaultPriceIndex

    val customerId
        get() = shoppingCacheProvider.safeShoppingCart().customerId

    val customerTagId
        get() = shoppingCacheProvider.safeShoppingCart().customerTagId

    val customerTagPriceRatio
        get() = shoppingCacheProvider.safeShoppingCart().customerTagPriceRatio

    val deliveryType
        get() = shoppingCacheProvider.safeShoppingCart().deliveryType

    val orderId
        get() = shoppingCacheProvider.safeShoppingCart().orderId

    val productCount
        get() = shoppingCacheProvider.safeShoppingCart().productCount

    val sortDirection
        get() = shoppingCacheProvider.safeShoppingCart().sortDirection

    val sortKey: String
        get() = shoppingCacheProvider.safeShoppingCart().sortKey

    /**
     * The cart object itself evaluates isDraft, isKpPay and isVisitor; these getters only forward
     * the call.
     */
    val isDraft
        get() = shoppingCacheProvider.safeShoppingCart().isDraft()

    val isKpPay
        get() = shoppingCacheProvider.safeShoppingCart().isKpPay()

    // 补货客户标志位
    val isReplenishmentCustomer
        get() = (shoppingCacheProvider.safeShoppingCart().customerStatus and 0x10000L) != 0L

    val isVisitor
        get() = shoppingCacheProvider.safeShoppingCart().isVisitor()

    /**
     * Reads the raw shoppingCart field instead of safeShoppingCart(), so it reports an absent cart
     * directly.
     */
    fun cacheIsNull(): Boolean{
        return shoppingCacheProvider.shoppingCart == null
    }
}
