package com.cytatix.operator.biz.shoppingCart.orderPlacing

import com.cytatix.operator.pojo.SaleProductMultiPriceEntity

/**
 * 多价格列表的 item
 * lastPriceText：上次成交价格文字
 */
class MultiPriceItem(@JvmField val entity: SaleProductMultiPriceEntity, @JvmField val lastPriceText: String)
