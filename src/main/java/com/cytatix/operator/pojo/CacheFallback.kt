/*
 * Default objects and null-safe accessors for cached corporation, shopping cart and staff data.
 * Each accessor returns the cached value or a shared default instance. A caller that mutates a
 * returned default changes it for every later fallback.
 */
package com.cytatix.operator.pojo

import provider.CorporationCacheProvider
import provider.ShoppingCacheProvider
import com.cytatix.operator.manager.SessionManager

/**
 * 定义默认值常量（对象）
 */
internal val emptyCorporation = Corporation().apply {
    adminEmail = ""
    adminPhone = ""
}

internal val emptyCorporationSetting = CorporationSetting().apply {
    // No flag set rather than null, so callers testing bits of the boxed flags need no null checks.
    specialFlag = 0L
    operationFlag = 0L
}

internal val emptyProductSetting = ProductSetting().apply {
    attrList = mutableListOf()
    priceTypeList = mutableListOf()
}

/**
 * The default cart sorts by "customSortNum".
 */
internal val emptyShoppingCart = ShoppingCart().apply {
    sortKey = "customSortNum"
}

internal val emptyStaff = Staff()

/**
 * CorporationCacheProvider 的安全访问器
 */
fun safeCorporation(provider: CorporationCacheProvider): Corporation = provider.getCorporation() ?: emptyCorporation
/**
 * Falls back to the default setting with both flags at 0.
 */
fun safeCorporationSetting(provider: CorporationCacheProvider): CorporationSetting =
    provider.getCorporationSetting() ?: emptyCorporationSetting

fun safeProductSetting(provider: CorporationCacheProvider): ProductSetting =
    provider.getProductSetting() ?: emptyProductSetting

/**
 * ShoppingCacheProvider / SessionManager.StaffProvider 的安全访问器
 */
fun ShoppingCacheProvider.safeShoppingCart(): ShoppingCart = getShoppingCart() ?: emptyShoppingCart
/**
 * Reads getStaff2 and falls back to an empty Staff.
 */
fun SessionManager.StaffProvider.safeStaff(): Staff = getStaff2() ?: emptyStaff
